/*
 * Checks under Robolectric that the UMeng_SDK calls reach the Umeng agents. It reads back the
 * messages each agent logs under its own tag and compares them, in order, with an expected list.
 */
package com.dorsaren.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.gugame.gusdk.GuGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void levelAndPayEventsReachTheService() throws Exception {
        // Uses App.start, which sets GuGame.u1 to 1 before launching.
        App.start();
        UMeng_SDK.StartLevel("4");
        UMeng_SDK.FailLevel("5");
        UMeng_SDK.FinishLevel("6");
        // The expected list shows id "3" logged as money=30.0 item=钻石宝盒 number=1 price=0.0
        // source=1.
        UMeng_SDK.PayMent("3", 1);
        UMeng_SDK.PayMent(12.5, "coin", 3, 4.5, 2);
        // Id "16" is expected to make PayMent throw NullPointerException, and no entry for it
        // appears in the list.
        assertThrows(NullPointerException.class, () -> UMeng_SDK.PayMent("16", 1));
        // With u1 at 0, this second PayMent("3", 1) is expected to add nothing, which is why only
        // one pay line for id 3 appears.
        GuGame.u1 = 0;
        UMeng_SDK.PayMent("3", 1);
        assertEquals("[startLevel 4, failLevel 5, finishLevel 6, "
                + "pay money=30.0 item=钻石宝盒 number=1 price=0.0 source=1, "
                + "pay money=12.5 item=coin number=3 price=4.5 source=2]", App.messages("UMGameAgent").toString());
    }

    @Test
    public void eventsReachTheServiceWithTheActivity() throws Exception {
        MainActivity activity = App.start();
        UMeng_SDK.init(activity);
        // Expected as onEvent shop {quantity=3, type=gold}, so the second word is sent as type and
        // the third as quantity.
        UMeng_SDK.OnEvent("shop", "gold", "3");
        UMeng_SDK.GiftName("starter");
        // An interrupt event with "pause" is expected to appear as onPause rather than as an
        // onEvent.
        UMeng_SDK.OnEvent("interrupt", "pause", "1");
        UMeng_SDK.OnResume(activity);
        // After u1 is set to 0, the shop event with quantity 4 is expected to be absent, so the
        // switch stops events as well as payments.
        GuGame.u1 = 0;
        UMeng_SDK.OnEvent("shop", "gold", "4");
        assertEquals("[onEvent shop {quantity=3, type=gold} context=" + activity + ", "
                + "onEvent openGift {name=starter} context=" + activity + ", "
                + "onPause context=" + activity + ", onResume context=" + activity + "]",
                App.messages("MobclickAgent").toString());
    }
}
