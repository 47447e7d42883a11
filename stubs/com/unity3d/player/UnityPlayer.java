// Stand-in for the Unity engine's player: the engine is not rebuilt here. It keeps the current
// activity and, in place of the C# side, prints and logs each message sent to it.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * Unity queues it; this logs now.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        System.out.println("UnitySendMessage " + object + "." + method + " " + message);
        Log.i("UnityPlayer", object + "." + method + " " + message);
    }
}
