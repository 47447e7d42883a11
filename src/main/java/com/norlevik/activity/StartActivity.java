/*
 * Shows a web page in a WebView and relays prize messages from its JavaScript back to a
 * WebActivityBase. start stores that object in a static field before launching the activity, so
 * start must run before onCreate, which reads the URL from it. The page calls a bridge object
 * named android, whose three methods post each message to the UI thread before passing it on
 * unparsed.
 */
package com.norlevik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页活动页面，页面通过JavaScript对象"android"回传兑换结果
 */
public class StartActivity extends Activity {
    /**
     * Static, so the launched activity can reach the object the caller passed. Because the bridge
     * reads the field at call time, a later start also redirects messages from a page that is
     * already open.
     */
    private static WebActivityBase sWebActivity;

    public static void start(Activity activity, WebActivityBase webActivity) {
        sWebActivity = webActivity;
        activity.startActivity(new Intent(activity, StartActivity.class));
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl, so the first page loaded can already see window.android.
        webView.addJavascriptInterface(new PrizeInterface(), "android");
        setContentView(webView);
        Log.d("StartActivity", "load " + sWebActivity.getWEB_URL());
        webView.loadUrl(sWebActivity.getWEB_URL());
    }

    /**
     * 页面在JavaScript线程回调，结果交回主线程处理
     */
    public class PrizeInterface {
        /**
         * Only methods annotated with JavascriptInterface are visible to the page, so an added
         * method needs the annotation too.
         */
        @JavascriptInterface
        public void sendPrizeZaJinDan(final String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sWebActivity.sendPrizeZaJinDan(msg);
                }
            });
        }

        @JavascriptInterface
        public void sendPrizeDuiHuan(final String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sWebActivity.sendPrizeDuiHuan(msg);
                }
            });
        }

        @JavascriptInterface
        public void sendPrizeZhuanPan(final String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sWebActivity.sendPrizeZhuanPan(msg);
                }
            });
        }
    }
}
