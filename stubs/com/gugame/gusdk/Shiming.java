// Stand-in for the billing SDK's real-name certification dialog: a plain dialog, no sign-in service.
package com.gugame.gusdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class Shiming {
    public static boolean isToNext;

    public static void showCustomizeDialog(Context context, Activity activity) {
        new AlertDialog.Builder(activity).setTitle("实名认证").setCancelable(isToNext)
                .setPositiveButton("确定", null).show();
    }
}
