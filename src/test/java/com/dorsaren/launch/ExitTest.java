/*
 * Checks the exit paths that Bridge offers and that activity lifecycle calls reach the SDK stubs.
 * Each test starts the game with App.start, then reads the activity's finishing flag or what the
 * stubs logged.
 */
package com.dorsaren.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norlevik.kindness.KindnessSDK;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Test
    public void exitFinishesAtOnce() throws Exception {
        MainActivity activity = App.start();
        Bridge.Instance().Exit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitWithUiGoesThroughTheSdk() throws Exception {
        MainActivity activity = App.start();
        Bridge.Instance().ExitWithUI();
        App.settle();
        assertTrue(activity.isFinishing());
        assertTrue(App.logged("GuGame", "GuGameExit"));
    }

    @Test
    public void exitingSkipsTheSdkExitOnce() throws Exception {
        MainActivity activity = App.start();
        // With an exit already marked as under way, the first ExitWithUI only clears the flag and
        // leaves the activity running, so only the second call finishes it.
        KindnessSDK.isExiting = true;
        Bridge.Instance().ExitWithUI();
        App.settle();
        assertFalse(activity.isFinishing());
        assertFalse(KindnessSDK.isExiting);
        Bridge.Instance().ExitWithUI();
        App.settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleIsForwarded() throws Exception {
        App.defaults();
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
        List<String> calls = App.messages("otherClass");
        // The init entries logged while the game starts are dropped so that only the lifecycle
        // order is compared. The first onResume comes from Robolectric's setup(), which resumes
        // the activity.
        calls.removeIf(call -> call.startsWith("init"));
        assertEquals("[onResume, onPause, onResume]", calls.toString());
        assertTrue(App.logged("GuGame", "onPause"));
    }
}
