// Stand-in for the analytics service's agent, which can't be had here: it logs each call with its
// values under the tag "MobclickAgent".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, "onEvent " + eventId + " " + map + " context=" + context);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume context=" + context);
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause context=" + context);
    }
}
