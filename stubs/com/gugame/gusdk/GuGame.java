// Stand-in for the carrier billing SDK, which can't be had here. Every order answers unpaid
// (payResult UNPAID) unless a test sets another outcome; after isToOtherPay(true) an order goes to
// the other SDK through the callback's pay(product, price). u1 (reporting) starts at 1, c1 at 0.
package com.gugame.gusdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GuGame {
    public static final int PAID = 0;
    public static final int UNPAID = 1;
    public static final int CANCELLED = 2;
    private static final String TAG = "GuGame";

    public static int u1 = 1;
    public static int c1 = 0;
    public static int payResult = UNPAID;
    private static boolean sToOtherPay;
    private static GuGame sInstance;

    public static GuGame getInstance() {
        if (sInstance == null) {
            sInstance = new GuGame();
        }
        return sInstance;
    }

    public static void isToOtherPay(boolean toOther) {
        sToOtherPay = toOther;
    }

    public static void jidiTime(int time) {
        Log.i(TAG, "jidiTime " + time);
    }

    public void init(Activity activity, Context context, boolean a, boolean b, GuGameCallback callback) {
        callback.onCreateAfter();
        Log.i(TAG, "init");
    }

    public void pay(String payId, boolean isEgame, GuGameCallback callback, OtherSDKCallback other) {
        Log.i(TAG, "pay " + payId + " isEgame=" + isEgame);
        pay(payId, callback, other);
    }

    public void pay(String payId, GuGameCallback callback, OtherSDKCallback other) {
        if (sToOtherPay) {
            other.pay(payId, "");
        } else {
            answer(callback);
        }
    }

    public void UnicomCommand(GuGameCallback callback) {
        Log.i(TAG, "UnicomCommand");
        answer(callback);
    }

    public void leYouBaoYue(int type, GuGameCallback callback) {
        Log.i(TAG, "leYouBaoYue " + type);
        answer(callback);
    }

    public void otherExit(OtherSDKCallback callback) {
        callback.orherExit();
    }

    public void GuGameExit() {
        Log.i(TAG, "GuGameExit");
    }

    public void otherTj(int point) {
        Log.i(TAG, "otherTj " + point);
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    private static void answer(GuGameCallback callback) {
        if (payResult == PAID) {
            callback.paySusses();
        } else if (payResult == CANCELLED) {
            callback.payCancal();
        } else {
            callback.payFaild();
        }
    }
}
