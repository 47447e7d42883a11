/*
 * Starts the game with the server address and checks that both SDK stubs initialised and that
 * Bridge's two switches read 1. It also checks that each onCreate raises the launch count by one,
 * and that the window's system UI flags come back after being cleared.
 */
package com.dorsaren.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.gugame.sdk.SDKManager;
import com.norlevik.kindness.KindnessApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startInitialisesTheSdks() throws Exception {
        App.defaults();
        // The other SDK's init is delayed by 2000 ms, and its log entry is still expected once
        // App.start returns.
        SDKManager.getInstance().setOtherInitDelay(2000);
        MainActivity activity = App.start(App.kefuUrl());

        assertTrue(App.logged("GuGame", "initApp Game md5=null"));
        assertTrue(App.logged("GuGame", "init"));
        assertTrue(App.logged("otherClass", "init"));
        assertEquals(1, Bridge.Instance().V_Image());
        assertEquals(1, Bridge.Instance().ActivityControl());
        assertEquals(1, KindnessApplication.getInstance().getLaunchCount());
        KindnessApplication.getInstance().onCreate("Game");
        assertEquals(2, KindnessApplication.getInstance().getLaunchCount());

        View decor = activity.getWindow().getDecorView();
        assertEquals(0x08001706, decor.getSystemUiVisibility());
        // Clearing the flags and dispatching the change must restore the same value, so the
        // activity is expected to set the flags again whenever they change.
        decor.setSystemUiVisibility(0);
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(0x08001706, decor.getSystemUiVisibility());
    }
}
