/*
 * Wraps the gugame payment, exit and lifecycle calls behind one object that the game subclasses
 * and calls. The public init stores the callback and runs setup on the UI thread. Setup saves the
 * activity and context in static fields, pushes config-file values into the callback, starts
 * GuGame 500 ms later and starts a timer that delays the other SDK's start. pay ignores re-entry
 * through isPaying and picks a route by pay ID. That flag is cleared only when orderSuccess,
 * orderFail or orderCancel reaches payResult. pay, payCancel and the order methods use mActivity,
 * so init must have run first.
 */
package com.norlevik.kindness;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.gugame.gusdk.GuGame;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.gusdk.Shiming;
import com.gugame.othersdk.GuGameOtherInitCallback;
import com.gugame.othersdk.otherClass;
import com.norlevik.activity.StartActivity;
import com.norlevik.activity.WebActivityBase;
import com.norlevik.callback.IssuePropListener;
import com.norlevik.callback.KindnessCallbackBase;
import com.norlevik.callback.OrderCallback;
import com.norlevik.config.FileConfig;
import com.norlevik.statistics.Statistics;
import com.norlevik.statistics.UmengEvent;
import com.norlevik.tools.FileTools;
import com.norlevik.tools.KindnessTools;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 提供给研发调用
 */
public abstract class KindnessSDK {

    /**
     * Pay IDs with their own route in payment. "99" sends the Unicom monthly command only for
     * provider type 2, and "199" calls leYouBaoYue only for type 1. Any other ID goes to
     * GuGame.pay.
     */
    protected static final String PAY_ID_UNICOM_MONTHLY = "99";

    protected static final String PAY_ID_MOBILE_MONTHLY = "199";

    public static final int HANDLER_ORDER = 0;

    public static final int HANDLER_EXIT = 1;

    private static final String TAG = "KindnessSDK";

    // SDK回调
    private KindnessCallbackBase mSDKCallback;
    // 网页活动
    private WebActivityBase mWebActivity;
    // 操作的Handler
    private KindnessHandler mKindnessHandler;
    // 补发道具监听
    private IssuePropListener mIssuePropListener;
    /**
     * Static, so a second instance overwrites the activity and context shared with the first.
     * showCertificationDialog reads this field without any instance.
     */
    private static Activity mActivity;
    private static Context mContext;
    //是否支付中
    private boolean isPaying;
    // 主动退出的标志
    public static boolean isExiting = false;
    // 是否允许其他SDK初始化
    public static boolean isAllowOtherSDKInit = true;

    /**
     * Set once in init and passed to setHappiness. payment queries PhoneUtils again, where 2 picks
     * the Unicom route and 1 the mobile route.
     */
    public static int sProvidersType = 0;
    /**
     * Index into FileConfig.OPERATOR_KEYS that payment uses to choose which field must exist in
     * OperatorConfiguration.txt. It is changed only through setCurrentOperator.
     */
    private int mCurrentOperator = 0;
    /**
     * Complaint-info URL that init passes to getKefuInfoByNet. setBack_url affects that request
     * only if it is called before init.
     */
    private String mBack_url = "http://app.service.example:9448/complain/link.php";
    private boolean isUnicomMonthly = false;
    /**
     * No code here assigns this apart from setPayId. The order methods hand whatever it holds to
     * the game's OrderCallback.
     */
    private String mPayId = "";
    // 其他SDK初始化检测的延迟
    private long mOtherInitDelay = 2000;
    private Statistics mStatistics;

    /**
     * Works only after some instance's init has set mActivity. Before that it returns without
     * showing anything.
     */
    static public void showCertificationDialog(boolean isToNext) {
        if (mActivity == null) {
            return;
        }
        Shiming.isToNext = isToNext;
        Shiming.showCustomizeDialog(mActivity, mActivity);
    }

    @SuppressLint("NewApi")
    private void init(final Activity activity) {
        mContext = activity;
        mActivity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Each change in system UI visibility hides the navigation bar again, so it stays
            // hidden after the system reveals it.
            mActivity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            KindnessTools.hideNavigationBar(mActivity);
                        }
                    });
        }
        mKindnessHandler = new KindnessHandler(this);
        sProvidersType = PhoneUtils.getProvidersType(mContext);
        String info = FileTools.getStrValueOfFile(mContext, "KindnessConfig.txt", "GameVersionInfo");
        // Integer.parseInt throws NumberFormatException on non-numeric text, so a malformed
        // GameVersionInfo or ShowFinger value stops the rest of init.
        if (!TextUtils.isEmpty(info)) {
            mSDKCallback.setVersionInfo(Integer.parseInt(info));
        }
        String finger = FileTools.getStrValueOfFile(mContext, "KindnessConfig.txt", "ShowFinger");
        if (!TextUtils.isEmpty(finger)) {
            mSDKCallback.showFinger(Integer.parseInt(finger));
        }
        activity_init();
        setStatistics(UmengEvent.getInstance(getContext()));
        KindnessTools.getKefuInfoByNet(mActivity, mBack_url, mSDKCallback);
        KindnessTools.hideNavigationBar(mActivity);

        if (mSDKCallback != null) {
            mSDKCallback.setKong(0, 1, 1, 0);
            mSDKCallback.setHappiness(sProvidersType, 1, 0);
            mSDKCallback.setdrop(0, 0, 0);
            mSDKCallback.setOtherKong(FileTools.getStrValueOfFile(mContext, "kz.txt", "ydbao"),
                    FileTools.getStrValueOfFile(mContext, "kz.txt", "ltbao"), FileTools.getStrValueOfFile(mContext, "kz.txt", "dxbao"));
        }

        // new Handler() binds to this UI thread's looper. GuGame therefore starts 500 ms later on
        // the same thread, after the callback values above are set.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                GuGame.getInstance().init(mActivity, mContext, true, true, mSDKCallback);
            }
        }, 500);

        otherSDKInit();
    }

    private void initInMainThread(final Activity activity) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                init(activity);

            }
        });
    }

    public void init(Activity act, KindnessCallbackBase sdkCallback) {
        this.mSDKCallback = sdkCallback;
        initInMainThread(act);
    }

    public void init(Activity act, KindnessCallbackBase sdkCallback, WebActivityBase webBase) {
        this.mSDKCallback = sdkCallback;
        this.mWebActivity = webBase;
        initInMainThread(act);
    }

    /**
     * 其他SDK初始化
     */
    private void otherSDKInit() {
        otherSDKInitDetection();
    }

    /**
     * 其他SDK初始化检测
     */
    private void otherSDKInitDetection() {
        // The Timer checks on its own thread, first after mOtherInitDelay ms and then every 300
        // ms. It goes ahead when isAllowOtherSDKInit is true or more than 30,000 ms have passed
        // since startTime. With the 2000 ms default and the flag false, the first check is at 2 s
        // and waiting stops after about 30 s.
        final long startTime = System.currentTimeMillis();

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isAllowOtherSDKInit || (System.currentTimeMillis() - startTime) > 30 * 1000) {
                    // Cancelling before the hop to the UI thread stops later ticks from starting
                    // the other SDK a second time.
                    timer.cancel();
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            otherClass.getInstance().init(mContext, mActivity, new GuGameOtherInitCallback() {

                                @Override
                                public boolean payQuery_2(String objektChargeCodeName, boolean isExist) {
                                    // Returns false only when a listener is set and declines the
                                    // item. With no listener it returns true without issuing
                                    // anything or showing a toast.
                                    if (mIssuePropListener != null) {
                                        if (mIssuePropListener.issueProp(objektChargeCodeName, isExist)) {
                                            KindnessTools.showToast(mActivity, "\"" + objektChargeCodeName + "\"确认支付成功，补发道具完成！");
                                        } else {
                                            return false;
                                        }
                                    }
                                    return true;
                                }
                            });
                        }
                    });
                }
            }
        }, mOtherInitDelay, 300);
    }

    /**
     * 是否有活动sdk的
     */
    private void activity_init() {
        // showHuoDong runs on a new worker thread, so showActivity, hideActivity and
        // mWebActivity.init are called off the UI thread. The activity entry is shown only when
        // the result is "1" and a WebActivityBase was passed to init.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(PhoneUtils.showHuoDong(mActivity)) && mWebActivity != null) {
                    mSDKCallback.showActivity();
                    mWebActivity.init(mContext);
                } else {
                    mSDKCallback.hideActivity();
                }
            }

        }).start();
    }

    /**
     * 启动活动sdk
     */
    public void startActivity() {
        // mWebActivity is null when the two-argument init was used.
        StartActivity.start(mActivity, mWebActivity);
    }

    /**
     * 第三方开启
     */
    public void openOtherPay() {
        GuGame.isToOtherPay(true);
        KindnessTools.showToast(mActivity, "第三方支付已开启");
    }

    /**
     * 监听补发道具
     *
     * @param listener
     */
    protected void setIssuePropListener(IssuePropListener listener) {
        this.mIssuePropListener = listener;
    }

    /**
     * @param payId 支付的ID
     */
    public void pay(final String payId) {
        // isPaying turns repeated calls into no-ops until payResult clears it. If none of the
        // order methods is ever called, every later pay is ignored.
        if (isPaying) {
            return;
        }
        isPaying = true;
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                payment(payId);
            }
        });
    }

    private void payment(String payId) {
        // The operator check applies only when OperatorConfiguration.txt exists. Without the file,
        // no operator is blocked here.
        if (FileTools.isExistFile(mContext, "OperatorConfiguration.txt")) {
            if (!FileTools.checkField(mContext, "OperatorConfiguration.txt", FileConfig.OPERATOR_KEYS.get(mCurrentOperator))) {
                Toast.makeText(mContext, "支付失败，当前运营商未开通！", Toast.LENGTH_SHORT).show();
                // Failure is reported through the callback's orderFail after 500 ms rather than
                // returned directly.
                payFaildDelayed();
                return;
            }
        }

        // Reset for each attempt so an earlier Unicom monthly flag does not carry into this
        // payment.
        isUnicomMonthly = false;
        if (payId.equals(PAY_ID_UNICOM_MONTHLY)) {// 沃包月
            if (PhoneUtils.getProvidersType(getContext()) == 2) {// 联通
                isUnicomMonthly = true;
                GuGame.getInstance().UnicomCommand(mSDKCallback);
            } else {
                Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                payFaildDelayed();
            }
        } else if (payId.equals(PAY_ID_MOBILE_MONTHLY)) {// 乐游包月
            if (PhoneUtils.getProvidersType(getContext()) == 1) {// 移动
                GuGame.getInstance().leYouBaoYue(1004, mSDKCallback);
            } else {
                Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                payFaildDelayed();
            }
        } else {
            // isEgame() supplies the second argument, and the same callback object fills both
            // listener slots.
            GuGame.getInstance().pay(payId, isEgame(), mSDKCallback, mSDKCallback);
        }
    }

    private void payResult(boolean isSuccess) {
        // Clears isPaying and isUnicomMonthly for both outcomes, so the next pay call is accepted.
        isPaying = false;
        if (isSuccess) {
            if (isUnicomMonthly) {
            }
        } else {
            if (isUnicomMonthly) {
            }
        }
        isUnicomMonthly = false;
    }

    public void payCancel(final String payCode) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A GuGame.c1 value of 1 or 3 retries the same pay code through GuGame.pay. Any
                // other value reports failure after 500 ms.
                if (GuGame.c1 == 1 || GuGame.c1 == 3) {
                    GuGame.getInstance().pay(payCode, mSDKCallback, mSDKCallback);
                } else {
                    payFaildDelayed();
                }
            }
        });
    }

    private void payFaildDelayed() {
        // new Handler() needs a looper on the calling thread. payment and payCancel call this from
        // the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSDKCallback.orderFail();
            }
        }, 500);
    }

    public void orderSuccess(final OrderCallback orderCallback) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The game's callback receives the stored pay ID first, and then payResult
                // releases the isPaying guard. orderFail and orderCancel follow the same order.
                orderCallback.execute(getPayId());
                payResult(true);
            }
        });
    }

    public void orderFail(final OrderCallback orderCallback) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                orderCallback.execute(getPayId());
                payResult(false);
            }
        });
    }

    public void orderCancel(final OrderCallback orderCallback) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                orderCallback.execute(getPayId());
                payResult(false);
            }
        });
    }

    public void exit() {
        // 主动退出时不再调用SDK退出，之后重置该标志
        if (!isExiting) {
            GuGame.getInstance().otherExit(mSDKCallback);
        }
        isExiting = false;
    }

    public void onResume() {
        GuGame.getInstance().onResume();
        otherClass.getInstance().onResume();
    }

    public void onPause() {
        GuGame.getInstance().onPause();
        otherClass.getInstance().onPuase();
    }


    /**
     * System.exit(0) ends the whole process right after the other SDK is destroyed, so code after
     * this call never runs.
     */
    public void onDestroy() {
        otherClass.getInstance().onDestroy();
        System.exit(0);
    }

    /**
     * 是否是Egame的包，未配置时视为是
     */
    protected boolean isEgame() {
        String isEgame = FileTools.getStrValueOfFile(mContext, "GuDaWord.txt", "isEgame");

        // Only the exact value "0" returns false. Null, empty or any other text counts as Egame,
        // so "1" or " 0" returns true.
        if (isEgame == null || !"0".equals(isEgame)) {
            return true;
        } else {
            return false;
        }
    }

    public void setCurrentOperator(int currentOperator) {
        mCurrentOperator = currentOperator;
    }

    public int getCurrentOperator() {
        return mCurrentOperator;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mContext;
    }

    public KindnessCallbackBase getSDKCallback() {
        return mSDKCallback;
    }

    public KindnessHandler getKindnessHandler() {
        return mKindnessHandler;
    }

    public void setBack_url(String url) {
        mBack_url = url;
    }

    public Statistics getStatistics() {
        return mStatistics;
    }

    public void setStatistics(Statistics mStatistics) {
        this.mStatistics = mStatistics;
    }

    public String getPayId() {
        return mPayId;
    }

    public void setPayId(String payId) {
        this.mPayId = payId;
    }

    public void setOtherInitDelay(long otherInitDelay) {
        this.mOtherInitDelay = otherInitDelay;
    }

}
