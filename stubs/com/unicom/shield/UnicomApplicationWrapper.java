// Stand-in for the carrier's shield, which can't be had here: an Application whose start logs that
// the shield is up and leaves initUnicomSdk to the app.
package com.unicom.shield;

import android.app.Application;
import android.util.Log;

public class UnicomApplicationWrapper extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("UnicomShield", "shield started");
    }

    public void initUnicomSdk() {
    }
}
