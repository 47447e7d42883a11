/*
 * Configures the web activity from two keys of the asset file KindnessConfig.txt. It turns each
 * prize the page reports into one Bridge.GameActGift call with quantity 1.
 */
package com.gugame.sdk;

import android.content.Context;

import com.dorsaren.launch.Bridge;
import com.norlevik.activity.WebActivityBase;
import com.norlevik.tools.FileTools;

/**
 * 网页活动，奖品发给游戏
 */
public class GameWebActivity extends WebActivityBase {

    @Override
    public void init(Context ctx) {
        // Either id is null when the file or the key is missing, because FileTools returns null in
        // both cases.
        init(ctx, FileTools.getStrValueOfFile(ctx, "KindnessConfig.txt", "GameId"),
                FileTools.getStrValueOfFile(ctx, "KindnessConfig.txt", "ProId"));
    }

    @Override
    protected void getZaJinDanProp(int code) {
        Bridge.Instance().GameActGift(code, 1);
    }

    @Override
    protected void getDuiHuanProp(String code) {
        // The code arrives as text: "12" becomes gift 12, while a non-numeric code such as "12a"
        // makes parseInt throw NumberFormatException.
        Bridge.Instance().GameActGift(Integer.parseInt(code), 1);
    }

    @Override
    protected void getZhuanPanProp(int code) {
        Bridge.Instance().GameActGift(code, 1);
    }
}
