/*
 * Receives the SDK's switch and result callbacks and routes them. Most integer switches are stored
 * in the GameConfig singleton, where GameConfig.getBasicConfig later packs them into the JSON the
 * game reads. Purchase outcomes go back through SDKManager, which hands a pay id to an
 * OrderCallback that reports it through OrderResult. exitGame finishes the activity the SDK holds.
 * The sound, happiness, pop-now, monthly and init-finish callbacks only write a debug log under
 * the tag GameCallback, and ConfigTest reads that log back.
 */
package com.gugame.sdk;

import android.util.Log;

import com.dorsaren.launch.OrderResult;
import com.norlevik.callback.KindnessCallbackBase;
import com.norlevik.callback.OrderCallback;

/**
 * SDK回调，开关写入GameConfig，支付结果发给游戏
 */
public class GameCallback extends KindnessCallbackBase {
    private static final String TAG = "GameCallback";

    /**
     * Looks up the singleton on every call rather than caching it, so each setter writes to
     * whatever GameConfig.getInstance returns at that moment.
     */
    private GameConfig config() {
        return GameConfig.getInstance();
    }

    /**
     * Stores the state unchanged, like the setters below; no range check is made here.
     */
    @Override
    public void controlComplaint(int state) {
        config().setControlComplaint(state);
    }

    @Override
    public void controlBuy(int state) {
        config().setControlBuy(state);
    }

    @Override
    public void controlScreen(int state) {
        config().setControlScreen(state);
    }

    @Override
    public void showTip(int state) {
        config().setShowTip(state);
    }

    @Override
    public void showHDTip(int state) {
        config().setShowHDTip(state);
    }

    @Override
    public void controlClose(int close) {
        config().setControlClose(close);
    }

    /**
     * The five lettered drop switches map one to one onto GameConfig's, which getBasicConfig
     * exposes as DropA to DropE.
     */
    @Override
    public void setDropGiftA(int A) {
        config().setDropGiftA(A);
    }

    @Override
    public void setDropGiftB(int B) {
        config().setDropGiftB(B);
    }

    @Override
    public void setDropGiftC(int C) {
        config().setDropGiftC(C);
    }

    @Override
    public void setDropGiftD(int D) {
        config().setDropGiftD(D);
    }

    @Override
    public void setDropGiftE(int E) {
        config().setDropGiftE(E);
    }

    @Override
    public void setDropGiftFree(int free) {
        config().setDropGiftFree(free);
    }

    /**
     * Stored in GameConfig, though getBasicConfig's JSON has no key for it.
     */
    @Override
    public void setDropGiftExit(int exit) {
        config().setDropGiftExit(exit);
    }

    /**
     * Only logged; nothing is stored, so no value the game reads changes.
     */
    @Override
    public void setDropGiftPopNow(int popNow) {
        Log.d(TAG, "setDropGiftPopNow " + popNow);
    }

    /**
     * Becomes the V_Image entry of getBasicConfig.
     */
    @Override
    public void setVersionInfo(int retVersion) {
        config().setVersionInfo(retVersion);
    }

    @Override
    public void showFinger(int finger) {
        config().setControlFinger(finger);
    }

    /**
     * Writes 0, while showActivity writes 1; getBasicConfig reads the flag back through
     * getHasActivity as ActivityControl.
     */
    @Override
    public void hideActivity() {
        config().setHasActivity(0);
    }

    @Override
    public void showActivity() {
        config().setHasActivity(1);
    }

    /**
     * Only logged, as is closeSound; neither touches any audio state.
     */
    @Override
    public void openSound() {
        Log.d(TAG, "openSound");
    }

    @Override
    public void closeSound() {
        Log.d(TAG, "closeSound");
    }

    @Override
    public void setHappiness(int providersType, int a, int b) {
        Log.d(TAG, "setHappiness " + providersType + " " + a + " " + b);
    }

    /**
     * Hands the three contact strings to GameConfig.init in phone, qq, email order.
     */
    @Override
    public void setComplaintInfo(String phone, String qq, String email) {
        config().init(phone, qq, email);
    }

    /**
     * SDKManager decides which pay id to pass and when; this callback only forwards that id to
     * OrderResult as a success.
     */
    @Override
    public void orderSuccess() {
        SDKManager.getInstance().orderSuccess(new OrderCallback() {
            @Override
            public void execute(String payId) {
                OrderResult.OnSuccess(payId);
            }
        });
    }

    /**
     * Same path as orderSuccess, but the pay id is reported as a failure.
     */
    @Override
    public void orderFail() {
        SDKManager.getInstance().orderFail(new OrderCallback() {
            @Override
            public void execute(String payId) {
                OrderResult.OnFail(payId);
            }
        });
    }

    /**
     * Same path again, reported through OrderResult.OnCancle.
     */
    @Override
    public void orderCancel() {
        SDKManager.getInstance().orderCancel(new OrderCallback() {
            @Override
            public void execute(String payId) {
                OrderResult.OnCancle(payId);
            }
        });
    }

    /**
     * Finishes whatever activity SDKManager.getActivity returns, which ends the game screen when
     * that activity is MainActivity.
     */
    @Override
    public void exitGame() {
        SDKManager.getInstance().getActivity().finish();
    }

    /**
     * The monthly switches are only logged; ConfigTest checks the lines "setDropUnicomMonthly 3"
     * and "setDropMobileMonthly 0".
     */
    @Override
    public void setDropTelecomMonthly(int monthly) {
        Log.d(TAG, "setDropTelecomMonthly " + monthly);
    }

    @Override
    public void setDropUnicomMonthly(int monthly) {
        Log.d(TAG, "setDropUnicomMonthly " + monthly);
    }

    @Override
    public void setDropMobileMonthly(int monthly) {
        Log.d(TAG, "setDropMobileMonthly " + monthly);
    }

    @Override
    public void initFinish() {
        Log.d(TAG, "initFinish");
    }
}
