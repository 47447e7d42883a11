/*
 * Reports a payment outcome to the game as a JSON string with "paycode" and "result", sent to
 * "__SingleInstance".OnPayResult. Success, failure and cancel map to results "0", "1" and "2".
 */
package com.dorsaren.launch;

import com.alibaba.fastjson.JSONObject;
import com.unity3d.player.UnityPlayer;

public class OrderResult {
    public static void OnSuccess(String payCode) {
        SendToU3d(payCode, "0");
    }

    public static void OnFail(String payCode) {
        SendToU3d(payCode, "1");
    }

    public static void OnCancle(String payCode) {
        SendToU3d(payCode, "2");
    }

    public static void SendToU3d(String payCode, String result) {
        try {
            JSONObject msg = new JSONObject();
            msg.put("paycode", payCode);
            msg.put("result", result);
            UnityPlayer.UnitySendMessage("__SingleInstance", "OnPayResult", msg.toJSONString());
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
