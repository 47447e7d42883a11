// Stand-in for the other channel SDK, which can't be had here. A payment answers unpaid unless a
// test sets payResult; the exit is confirmed at once; at init it reports each paid but undelivered
// order in paidOrders (none unless a test adds one) and keeps those the game did not take.
package com.gugame.othersdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.gugame.gusdk.GuGame;

import java.util.ArrayList;
import java.util.List;

public class otherClass {
    private static final String TAG = "otherClass";
    public static int payResult = GuGame.UNPAID;
    public static final List<String> paidOrders = new ArrayList<String>();
    private static otherClass sInstance;

    public static otherClass getInstance() {
        if (sInstance == null) {
            sInstance = new otherClass();
        }
        return sInstance;
    }

    public void init(Application app) {
        Log.i(TAG, "init application");
    }

    public void init(Context context, Activity activity, GuGameOtherInitCallback callback) {
        Log.i(TAG, "init");
        for (String order : new ArrayList<String>(paidOrders)) {
            if (callback.payQuery_2(order, false)) {
                paidOrders.remove(order);
            }
        }
    }

    public void pay(String productName, String price, GuGameOtherCallback callback) {
        Log.i(TAG, "pay " + productName + " " + price);
        if (payResult == GuGame.PAID) {
            callback.paySusses();
        } else if (payResult == GuGame.CANCELLED) {
            callback.payCancal();
        } else {
            callback.payFaild("unpaid");
        }
    }

    public void otherExit(GuGameOtherExitCallback callback) {
        callback.GuGameExit();
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPuase() {
        Log.i(TAG, "onPause");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
