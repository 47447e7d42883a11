/*
 * Forwards the Statistics events to Umeng. Pause, resume and custom events go through
 * MobclickAgent with the context last given to getInstance. Level events go through UMGameAgent
 * with the level number sent as a string.
 */
package com.norlevik.statistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

/**
 * 友盟统计
 */
public class UmengEvent implements Statistics {
    private static UmengEvent sInstance;
    private Context mContext;

    /**
     * Each call replaces the stored context, so events use the most recent caller's context.
     */
    public static UmengEvent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UmengEvent();
        }
        sInstance.mContext = context;
        return sInstance;
    }

    @Override
    public void userPause() {
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void userResume() {
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void levelStart(int level) {
        // Level 3 is sent as "3"; the fail and finish calls below convert the level the same way.
        UMGameAgent.startLevel(String.valueOf(level));
    }

    @Override
    public void levelFail(int level) {
        UMGameAgent.failLevel(String.valueOf(level));
    }

    @Override
    public void levelFinish(int level) {
        UMGameAgent.finishLevel(String.valueOf(level));
    }

    @Override
    public void openGift(String giftName) {
        // The gift name becomes the name attribute of an openGift event, logged in AnalyticsTest
        // as {name=starter}.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", giftName);
        MobclickAgent.onEvent(mContext, "openGift", map);
    }
}
