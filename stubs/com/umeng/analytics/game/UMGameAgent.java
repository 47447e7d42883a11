// Stand-in for the analytics service's game agent, which can't be had here: it logs each call with
// its values under the tag "UMGameAgent".
package com.umeng.analytics.game;

import android.util.Log;

public class UMGameAgent {
    private static final String TAG = "UMGameAgent";

    public static void pay(double money, String item, int number, double price, int source) {
        Log.i(TAG, "pay money=" + money + " item=" + item + " number=" + number + " price=" + price + " source=" + source);
    }

    public static void use(String item, int number, double price) {
        Log.i(TAG, "use item=" + item + " number=" + number + " price=" + price);
    }

    public static void buy(String item, int number, double price) {
        Log.i(TAG, "buy item=" + item + " number=" + number + " price=" + price);
    }

    public static void startLevel(String level) {
        Log.i(TAG, "startLevel " + level);
    }

    public static void failLevel(String level) {
        Log.i(TAG, "failLevel " + level);
    }

    public static void finishLevel(String level) {
        Log.i(TAG, "finishLevel " + level);
    }
}
