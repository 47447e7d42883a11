/*
 * Wraps KindnessSDK as a lazily created singleton. Its constructor installs a listener that
 * reports every issued prop id to OrderResult as a successful payment.
 */
package com.gugame.sdk;

import com.dorsaren.launch.OrderResult;
import com.norlevik.callback.IssuePropListener;
import com.norlevik.kindness.KindnessSDK;
import com.norlevik.tools.KindnessTools;

/**
 * 游戏使用的SDK入口
 */
public class SDKManager extends KindnessSDK {
    private static SDKManager sInstance;

    public static SDKManager getInstance() {
        if (sInstance == null) {
            sInstance = new SDKManager();
        }
        return sInstance;
    }

    /**
     * Private, so the only instance is the one getInstance creates.
     */
    private SDKManager() {
        // 已确认支付的道具按支付成功发放给游戏
        setIssuePropListener(new IssuePropListener() {
            @Override
            public boolean issueProp(String propId, boolean isExit) {
                OrderResult.OnSuccess(propId);
                // Always reports the prop as issued, whatever isExit is.
                return true;
            }
        });
    }

    /**
     * 礼包码，以逗号分隔的字符
     */
    public String getCharacters() {
        // ConfigTest expects the stored code "37" to come back as "0,0,3,7" through
        // Bridge.AddCharacters.
        return KindnessTools.getCharacters(GameConfig.getInstance().getGiftCode());
    }
}
