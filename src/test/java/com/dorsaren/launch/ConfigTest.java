/*
 * Drives the SDK callback under Robolectric and checks what the game sees through Bridge. The
 * tests cover the drop switches, the purchase and display controls, operator-dependent switches, a
 * certification dialog, the events entry, and the messages sent to Unity. Each test calls
 * App.start first, so the activity and SDK are running before any callback fires.
 */
package com.dorsaren.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.sdk.GameConfig;
import com.gugame.sdk.SDKManager;
import com.norlevik.callback.KindnessCallbackBase;
import com.norlevik.kindness.KindnessSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    /**
     * Every test instance holds the one shared Bridge.
     */
    private final Bridge bridge = Bridge.Instance();

    /**
     * Uses the callback the SDK holds rather than a new GameCallback, so writes land where Bridge
     * reads.
     */
    private static KindnessCallbackBase callback() {
        return SDKManager.getInstance().getSDKCallback();
    }

    /**
     * Concatenates the six drop flags as digits in A, B, C, D, E, Free order, so "101100" means A,
     * C and D are on.
     */
    private String drops() {
        return "" + bridge.DropA() + bridge.DropB() + bridge.DropC() + bridge.DropD() + bridge.DropE() + bridge.DropFree();
    }

    @Test
    public void dropSwitches() throws Exception {
        App.start();
        assertEquals("000000", drops());
        // (1, 2, 3) is expected to turn on every drop except E.
        callback().setdrop(1, 2, 3);
        assertEquals("111011", drops());
        callback().setdrop(2, 0, 4);
        assertEquals("101100", drops());
        // (9, 9, 9) is expected to leave the previous "101100" unchanged.
        callback().setdrop(9, 9, 9);
        assertEquals("101100", drops());
    }

    @Test
    public void controlSwitches() throws Exception {
        App.start();
        // Defaults after start, in print order: Buy 1, ScreenControl 0, ShowTip 1, ShowTipHD 0,
        // TouShu 0.
        assertEquals("1 0 1 0 0", bridge.Buy() + " " + bridge.ScreenControl() + " " + bridge.ShowTip() + " " + bridge.ShowTipHD() + " " + bridge.TouShu());
        // (1, 4, 2, 0) is expected to set Buy to 2, the other four to 1, and the close control to
        // 1.
        callback().setKong(1, 4, 2, 0);
        assertEquals("2 1 1 1 1", bridge.Buy() + " " + bridge.ScreenControl() + " " + bridge.ShowTip() + " " + bridge.ShowTipHD() + " " + bridge.TouShu());
        assertEquals(1, GameConfig.getInstance().getControlClose());
        // (0, 3, 0, 0) is expected to turn Buy and the tips off while ScreenControl stays at 1.
        callback().setKong(0, 3, 0, 0);
        assertEquals("0 1 0 0 0", bridge.Buy() + " " + bridge.ScreenControl() + " " + bridge.ShowTip() + " " + bridge.ShowTipHD() + " " + bridge.TouShu());

        // The JSON reflects the last setKong: Buy 0, ScreenControl 1, and V_Image 1.
        JSONObject config = JSONObject.parseObject(bridge.GetConfig());
        assertEquals(0, config.getIntValue("Buy"));
        assertEquals(1, config.getIntValue("ScreenControl"));
        assertEquals(1, config.getIntValue("V_Image"));
        assertEquals(1.5f, bridge.PackageDelayTime(), 0f);
        assertEquals(0, bridge.PackageType());
        GameConfig.getInstance().setGiftCode("37");
        // A two-digit code is expected to come back as four comma-separated characters.
        assertEquals("0,0,3,7", bridge.AddCharacters());
    }

    @Test
    public void operatorSwitchesFollowTheProvider() throws Exception {
        App.start();
        // With provider type 2, setOtherKong("5", "3", "4") is expected to log unicom monthly 3
        // and mobile monthly 0.
        KindnessSDK.sProvidersType = 2;
        callback().setOtherKong("5", "3", "4");
        assertTrue(App.logged("GameCallback", "setDropUnicomMonthly 3"));
        assertTrue(App.logged("GameCallback", "setDropMobileMonthly 0"));

        // Operator index to expected OSneeds: -1 gives 0, 0 gives 1, 1 gives 2, 2 gives 0, and 3
        // gives 4.
        int[] operators = {-1, 0, 1, 2, 3};
        int[] needs = {0, 1, 2, 0, 4};
        for (int i = 0; i < operators.length; i++) {
            SDKManager.getInstance().setCurrentOperator(operators[i]);
            assertEquals(needs[i], bridge.OSneeds());
        }
        // Restores operator 0, the same value App.defaults sets.
        SDKManager.getInstance().setCurrentOperator(0);
    }

    @Test
    public void certificationShowsOncePerGameStart() throws Exception {
        App.start();
        // A first argument of 1 shows no dialog and 4 shows one; once that dialog is dismissed, 5
        // is expected not to show it again.
        callback().setKong(1, 1, 1, 0);
        assertNull(ShadowDialog.getLatestDialog());
        callback().setKong(4, 1, 1, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        callback().setKong(5, 1, 1, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void activityEntryFollowsTheEventsSwitch() throws Exception {
        App.start();
        assertEquals(1, bridge.ActivityControl());
        // Set after the defaults and before a second start; start(String) does not call defaults,
        // so the restart sees "0".
        PhoneUtils.huoDong = "0";
        App.start(App.kefuUrl());
        assertEquals(0, bridge.ActivityControl());
    }

    @Test
    public void messagesToUnity() throws Exception {
        MainActivity activity = App.start();
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Fixed device and subscriber ids give PhoneBasicInformation known values to send.
        shadowOf(phone).setDeviceId("860000000000001");
        shadowOf(phone).setSubscriberId("460010000000002");

        bridge.FirstGameStart();
        bridge.PhoneBasicInformation();
        bridge.GameActGift(7, 2);
        assertEquals("226", bridge.VersionCode());
        // (1.2345f, 99) returns 1 and is expected to log jidiTime 1234; the later (2f, 100) call
        // is expected not to log jidiTime 2000.
        assertEquals(1, bridge.OnTouchDiff(1.2345f, 99));
        bridge.OnTouchDiff(2f, 100);

        // GameActGift(7, 2) is expected to reach Unity as ActivityGift 7:2, after the start and
        // phone-information messages.
        assertEquals("[UICommunicator.SetBuyInfo_Start , "
                + "UICommunicator.PhoneBaseInformation 860000000000001,460010000000002,02:00:00:00:00:00,226,null, "
                + "UICommunicator.ActivityGift 7:2]", App.unity().toString());
        assertTrue(App.logged("GuGame", "jidiTime 1234"));
        assertFalse(App.logged("GuGame", "jidiTime 2000"));
    }
}
