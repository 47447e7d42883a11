/*
 * Runs order and exit requests on the main looper. A sender posts a message whose what field is
 * KindnessSDK.HANDLER_ORDER with a pay id string as obj, or HANDLER_EXIT, and handleMessage calls
 * back into the SDK the handler was built with.
 */
package com.norlevik.kindness;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 处理研发的支付与退出请求，在主线程执行
 */
public class KindnessHandler extends Handler {
    private final KindnessSDK mSDK;

    public KindnessHandler(KindnessSDK sdk) {
        // Bound to the main looper, so messages run on the UI thread whatever thread sends them.
        super(Looper.getMainLooper());
        mSDK = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case KindnessSDK.HANDLER_ORDER:
                String payId = (String) msg.obj;
                // The id is recorded first, so the SDK already holds it when pay starts.
                mSDK.setPayId(payId);
                mSDK.pay(payId);
                break;
            case KindnessSDK.HANDLER_EXIT:
                mSDK.exit();
                break;
            default:
                break;
        }
    }
}
