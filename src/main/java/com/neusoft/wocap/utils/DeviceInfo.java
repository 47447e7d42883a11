/*
 * Static device and setting lookups, each returning a constant: null for every string and zero for
 * every number, whatever Context or key is passed.
 */
package com.neusoft.wocap.utils;

import android.content.Context;

public class DeviceInfo {

    public static String getUniqueID(){return null;}

    public static long getLongSetting(Context context, String key){return 0L;}

    /**
     * Returns null without using dft, so callers get null.
     */
    public static String getStringSetting(Context context, String key, String dft){return null;}

    public static int getSdkVersion(){return 0;}

    public static String getNetworkType(final Context context){return null;}

    public static String getImei(final Context context){return null;}

    public static String getSerial(){return null;}
}
