/*
 * Holds the game-facing switch values in one process-wide instance. GameCallback writes them as
 * the SDK reports them. getBasicConfig serialises a fixed set of them with fastjson into the JSON
 * text the game reads. Only the version value lives in this class; the other getters come from
 * kindnessConfig.
 */
package com.gugame.sdk;

import com.alibaba.fastjson.JSONObject;
import com.norlevik.config.kindnessConfig;

/**
 * 游戏配置，开关由SDK回调写入
 */
public class GameConfig extends kindnessConfig {
    /**
     * Created on the first request; every caller then shares that instance.
     */
    private static GameConfig sInstance;

    // 版本信息
    private int mVersionInfo = 0;

    public static GameConfig getInstance() {
        if (sInstance == null) {
            sInstance = new GameConfig();
        }
        return sInstance;
    }

    public int getVersionInfo() {
        return mVersionInfo;
    }

    public void setVersionInfo(int versionInfo) {
        this.mVersionInfo = versionInfo;
    }

    /**
     * 游戏读取的开关，一个JSON文本
     */
    public String getBasicConfig() {
        // The key names form the format the game parses, so renaming one breaks the reader;
        // ConfigTest reads Buy, ScreenControl and V_Image from Bridge.GetConfig with these same
        // keys.
        JSONObject config = new JSONObject();
        config.put("DropA", getDropGiftA());
        config.put("DropB", getDropGiftB());
        config.put("DropC", getDropGiftC());
        config.put("DropD", getDropGiftD());
        config.put("DropE", getDropGiftE());
        config.put("DropFree", getDropGiftFree());
        config.put("ActivityControl", getHasActivity());
        config.put("ShowTip", getShowTip());
        config.put("ShowTipHD", getShowHDTip());
        config.put("Buy", getControlBuy());
        config.put("ScreenControl", getControlScreen());
        config.put("TouShu", getControlComplaint());
        config.put("PackageDelayTime", getPackageDelay());
        config.put("PackageType", getPackageType());
        // The number stored by GameCallback.setVersionInfo appears under the key V_Image, e.g. 1
        // in ConfigTest.
        config.put("V_Image", getVersionInfo());
        return config.toJSONString();
    }
}
