/*
 * Sends orders through Bridge.Order and checks the OnPayResult message that reaches Unity. The
 * outcome is chosen through the stubs' payResult fields. The expected strings map PAID to result
 * "0", UNPAID to "1" and CANCELLED to "2".
 */
package com.dorsaren.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.gugame.gusdk.GuGame;
import com.gugame.othersdk.otherClass;
import com.gugame.sdk.SDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static String order(String paycode) throws Exception {
        int before = App.unity().size();
        Bridge.Instance().Order(paycode);
        App.settle();
        // Comparing sizes keeps an older message from being taken as this order's answer, and
        // "nothing" marks an order that sent none.
        return App.unity().size() > before ? App.unity().get(App.unity().size() - 1) : "nothing";
    }

    private static String result(String paycode, String result) {
        return "__SingleInstance.OnPayResult {\"result\":\"" + result + "\",\"paycode\":\"" + paycode + "\"}";
    }

    private static void simOperator(MainActivity activity, String operator) {
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
    }

    @Test
    public void orderResultReachesUnity() throws Exception {
        App.start();
        // The GuGame stub starts as UNPAID, so the first order reports "1" before the test
        // switches to PAID.
        assertEquals(result("3", "1"), order("3"));
        GuGame.payResult = GuGame.PAID;
        assertEquals(result("4", "0"), order("4"));
        GuGame.payResult = GuGame.CANCELLED;
        assertEquals(result("5", "2"), order("5"));
    }

    @Test
    public void monthlyOrdersNeedTheirProvider() throws Exception {
        MainActivity activity = App.start();
        GuGame.payResult = GuGame.PAID;
        // No SIM operator is set, so the stub's provider type is 0. Paycodes 99 and 199 fail with
        // a toast even though the SDK is set to pay.
        assertEquals(result("99", "1"), order("99"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(result("199", "1"), order("199"));

        // In the stub, "46001" maps to provider type 2 and "46000" to type 1. With them, 99 goes
        // through UnicomCommand and 199 through leYouBaoYue with 1004.
        simOperator(activity, "46001");
        assertEquals(result("99", "0"), order("99"));
        assertTrue(App.logged("GuGame", "UnicomCommand"));
        simOperator(activity, "46000");
        assertEquals(result("199", "0"), order("199"));
        assertTrue(App.logged("GuGame", "leYouBaoYue 1004"));
    }

    @Test
    public void operatorMissingFromTheConfigurationFails() throws Exception {
        App.start();
        GuGame.payResult = GuGame.PAID;
        // Operator 2 is expected to be missing from the configuration, giving a failure and its
        // toast; with operator 1 the same paycode pays.
        SDKManager.getInstance().setCurrentOperator(2);
        assertEquals(result("3", "1"), order("3"));
        assertEquals("支付失败，当前运营商未开通！", ShadowToast.getTextOfLatestToast());
        SDKManager.getInstance().setCurrentOperator(1);
        assertEquals(result("3", "0"), order("3"));
    }

    @Test
    public void thirdPartyPayAfterLogoClick() throws Exception {
        App.start();
        // After the logo click returns 1, orders go to the other SDK. pay logs the paycode with an
        // empty price, and the outcomes are reported through otherTj 20, 30 and 40 for paid,
        // failed and cancelled.
        assertEquals(1, Bridge.Instance().ClickLogoCallBack());
        otherClass.payResult = GuGame.PAID;
        assertEquals(result("6", "0"), order("6"));
        assertTrue(App.logged("otherClass", "pay 6 "));
        assertTrue(App.logged("GuGame", "otherTj 20"));
        otherClass.payResult = GuGame.UNPAID;
        assertEquals(result("7", "1"), order("7"));
        assertTrue(App.logged("GuGame", "otherTj 30"));
        otherClass.payResult = GuGame.CANCELLED;
        assertEquals(result("8", "2"), order("8"));
        assertTrue(App.logged("GuGame", "otherTj 40"));
    }

    @Test
    public void paidPropIsReissued() throws Exception {
        // The paid order is queued before start, so the other SDK reports it during init. The game
        // sends it to Unity as the first message and shows a toast. The stub then removes it
        // because the callback returned true.
        otherClass.paidOrders.add("12");
        App.start();
        assertEquals(result("12", "0"), App.unity().get(0));
        assertEquals("\"12\"确认支付成功，补发道具完成！", ShadowToast.getTextOfLatestToast());
        assertTrue(otherClass.paidOrders.isEmpty());
    }

    @Test
    public void cancelledOrderIsOrderedAgainOnlyWhenC1Allows() throws Exception {
        App.start();
        GuGame.payResult = GuGame.PAID;
        SDKManager.getInstance().setPayId("9");
        // Cancelling the set pay id orders it again when c1 is 3, and that order is paid; with c1
        // at 0 the cancel is reported as result "1".
        GuGame.c1 = 3;
        SDKManager.getInstance().payCancel("9");
        App.settle();
        assertEquals(result("9", "0"), App.unity().get(0));
        GuGame.c1 = 0;
        SDKManager.getInstance().payCancel("9");
        App.settle();
        assertEquals(result("9", "1"), App.unity().get(1));
    }
}
