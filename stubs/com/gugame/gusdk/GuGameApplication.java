// Stand-in for the billing SDK's application hook, which can't be had here: it only logs.
package com.gugame.gusdk;

import android.app.Application;
import android.util.Log;

public class GuGameApplication {
    public static void initApp(Application app, String gameName, String md5Word) {
        Log.i("GuGame", "initApp " + gameName + " md5=" + md5Word);
    }
}
