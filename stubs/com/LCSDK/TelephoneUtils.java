// Stand-in for the LCSDK phone helpers: the same real values from Android as the billing SDK's.
package com.LCSDK;

import android.content.Context;

import com.gugame.gusdk.PhoneUtils;

public class TelephoneUtils {
    public static String getIMEI(Context context) {
        return PhoneUtils.getIMEI(context);
    }

    public static String getIMSI(Context context) {
        return PhoneUtils.getIMSI(context);
    }

    public static String getChannelID(Context context, String key) {
        return PhoneUtils.getChannelID(context, key);
    }
}
