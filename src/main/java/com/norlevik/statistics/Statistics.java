/*
 * The analytics hooks the SDK reports through; UmengEvent sends them to Umeng.
 */
package com.norlevik.statistics;

/**
 * 统计接口
 */
public interface Statistics {
    void userPause();

    void userResume();

    void levelStart(int level);

    void levelFail(int level);

    void levelFinish(int level);

    void openGift(String giftName);
}
