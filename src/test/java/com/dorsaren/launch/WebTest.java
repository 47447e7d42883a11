/*
 * Opens the activity page through GameActStart and calls its JavaScript interface "android"
 * directly. It checks which prizes reach Unity as ActivityGift messages and which only show a
 * toast.
 */
package com.dorsaren.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norlevik.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void pagePrizesReachTheGame() throws Exception {
        MainActivity activity = App.start();
        Bridge.Instance().GameActStart();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        StartActivity page = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        // The WebView is found as the first child of the content view, so the page is expected to
        // set it as its whole content.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://portal.example:9448/allAct/index.php", shadowOf(web).getLastLoadedUrl());

        StartActivity.PrizeInterface prize = (StartActivity.PrizeInterface) shadowOf(web).getJavascriptInterface("android");
        // Each prize sends "type:1". sendPrizeZaJinDan and sendPrizeZhuanPan pass their value as
        // the type, and sendPrizeDuiHuan passes the JSON "type" when status is 1.
        prize.sendPrizeZaJinDan("4");
        prize.sendPrizeDuiHuan("{\"status\":1,\"type\":\"21\"}");
        prize.sendPrizeZhuanPan("8");
        App.settle();
        assertEquals("[UICommunicator.ActivityGift 4:1, UICommunicator.ActivityGift 21:1, UICommunicator.ActivityGift 8:1]",
                App.unity().toString());

        // An empty value, status 0, and value 9 on sendPrizeZhuanPan each show their own failure
        // toast and send nothing, so Unity still holds three messages.
        prize.sendPrizeZaJinDan("");
        App.settle();
        assertEquals("兑换失败,暂无奖品可以兑换", ShadowToast.getTextOfLatestToast());
        prize.sendPrizeDuiHuan("{\"status\":0,\"type\":\"21\"}");
        App.settle();
        assertEquals("该兑换码已使用", ShadowToast.getTextOfLatestToast());
        prize.sendPrizeZhuanPan("9");
        App.settle();
        assertEquals("兑换失败,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(3, App.unity().size());
    }
}
