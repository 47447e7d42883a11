/*
 * Builds the server addresses for three prize exchanges and turns each exchange's raw server reply
 * into either a prize hook that a subclass implements or a failure toast. Call the three-argument
 * init first: it stores the Context that every toast uses and appends the game id and path suffix
 * to each base URL. After that, the three sendPrize callbacks parse their message (a plain number
 * for two of them, JSON for the code exchange) and forward only recognised prize codes.
 */
package com.norlevik.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebActivityBase {
    private Context mContext;

    /**
     * Path suffixes placed after the game id; each yields base + gameId + suffix once init runs.
     */
    private String zjdEnd = "Act/eggs/isExchange.php";
    private String dhEnd = "Act/Exchange/isExchange.php";
    private String zpEnd = "Act/award/isExchange.php";
    private String allStart = "http://portal.example:9448/";

    /**
     * Unlike the three exchange URLs, this one never gets the game id added.
     */
    private String mWEB_URL = allStart + "allAct/index.php";
    /**
     * Holds only the base until init adds to it, so the getters return the bare base before init.
     */
    private String mZJD_URL = allStart;
    private String mDH_URL = allStart;
    private String mZP_URL = allStart;

    /**
     * Stays "0" until init replaces it.
     */
    private String mProID = "0"; // 服务端的虚拟物品ID

    public abstract void init(Context ctx);

    /**
     * Each call appends to the current field value, so a second call would add the game id and
     * suffix again to an already built URL.
     */
    public void init(Context ctx, String gameId, String proId) {
        mContext = ctx;
        mZJD_URL = mZJD_URL + gameId + zjdEnd;
        mDH_URL = mDH_URL + gameId + dhEnd;
        mZP_URL = mZP_URL + gameId + zpEnd;
        mProID = proId;
    }

    /**
     * 砸金蛋兑换结果回调
     */
    public void sendPrizeZaJinDan(String msg) {
        // msg must be non-null, because equals is called on it directly.
        if (msg.equals("0") || "".equals(msg)) {
            Toast.makeText(mContext, "兑换失败,暂无奖品可以兑换", Toast.LENGTH_SHORT).show();
        } else {
            // Any other non-numeric text throws NumberFormatException, which is not caught here.
            int prop = Integer.parseInt(msg);
            // Only codes 3, 4 and 5 reach the hook: "4" calls getZaJinDanProp(4), while "7" shows
            // the retry toast.
            switch (prop) {
                case 3:
                    getZaJinDanProp(3);
                    break;
                case 4:
                    getZaJinDanProp(4);
                    break;
                case 5:
                    getZaJinDanProp(5);
                    break;
                default:
                    Toast.makeText(mContext, "兑换失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected abstract void getZaJinDanProp(int code);

    /**
     * 兑换码兑换结果回调
     */
    public void sendPrizeDuiHuan(String msg) {
        // Needs an int "status" and a string "type". Bad JSON or a missing key goes to the catch
        // block.
        try {
            JSONObject json = new JSONObject(msg);
            int status = json.getInt("status");
            String code = json.getString("type");

            // -1 means an invalid code, 0 means the code was already used and 1 means success. Any
            // other status shows the retry toast.
            switch (status) {
                case -1:
                    Toast.makeText(mContext, "抱歉，无效兑换码", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    Toast.makeText(mContext, "该兑换码已使用", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    // A success with an empty type shows nothing and grants nothing.
                    if (!code.equals("")) {
                        getDuiHuanProp(code);
                    }
                    break;
                default:
                    Toast.makeText(mContext, "兑换失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (JSONException e) {
            Toast.makeText(mContext, "兑换失败", Toast.LENGTH_SHORT).show();
            Log.d("activity", "json参数解析错误: " + msg);
            e.printStackTrace();
        }
    }

    protected abstract void getDuiHuanProp(String code);

    /**
     * 转盘兑换结果回调
     */
    public void sendPrizeZhuanPan(String msg) {
        // "0".equals works on null, but a null msg then reaches parseInt and throws
        // NumberFormatException.
        if ("0".equals(msg) || "".equals(msg)) {
            Toast.makeText(mContext, "兑换失败,暂无奖品可以兑换", Toast.LENGTH_SHORT).show();
        } else {
            int prop = Integer.parseInt(msg);
            // Bounds are exclusive, so only 4 to 8 pass: "8" calls the hook and "3" fails.
            if (prop > 3 && prop < 9) {
                getZhuanPanProp(prop);
            } else {
                Toast.makeText(mContext, "兑换失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected abstract void getZhuanPanProp(int code);

    public String getWEB_URL() {
        return mWEB_URL;
    }

    public String getZJD_URL() {
        return mZJD_URL;
    }

    public String getDH_URL() {
        return mDH_URL;
    }

    public String getZP_URL() {
        return mZP_URL;
    }

    public String getProID() {
        return mProID;
    }

    /**
     * Null until init has run.
     */
    public Context getContext() {
        return mContext;
    }
}
