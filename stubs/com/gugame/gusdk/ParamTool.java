// Stand-in for the billing SDK's process check: true in the app's main process.
package com.gugame.gusdk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class ParamTool {
    public static boolean imp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
