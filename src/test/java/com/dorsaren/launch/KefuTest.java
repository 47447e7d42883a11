/*
 * Checks the customer-service contacts fetched at start. The tests put the server's reply in
 * App.kefuBody and read App.kefuRequests as the request count. A status "1" reply replaces the
 * contacts and other replies leave them alone. A failing reply is tried three times in all, and
 * the fetch threads must have ended afterwards.
 */
package com.dorsaren.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KefuTest {
    private final Bridge bridge = Bridge.Instance();

    private String contacts() {
        return bridge.TouShuPhoneNumber() + " " + bridge.TouShuQQNumber() + " " + bridge.TouShuQQEmail();
    }

    /** Starts the game and waits until the server has been asked and its answer taken. */
    private void startAndAsk() throws Exception {
        // The count taken before start lets the loop stop as soon as this start's request is
        // counted, after at most 100 settles. The extra settle gives the answer time to be
        // applied.
        int before = App.kefuRequests.get();
        App.start();
        for (int i = 0; i < 100 && App.kefuRequests.get() == before; i++) {
            App.settle();
        }
        App.settle();
    }

    /** Fetch threads still alive once each has had 2 s to end. */
    private int liveFetchThreads() throws InterruptedException {
        int alive = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Fetch threads are picked out only by this name, so any other thread named
            // HandlerThread is counted too.
            if (thread.getName().equals("HandlerThread")) {
                thread.join(2000);
                alive += thread.isAlive() ? 1 : 0;
            }
        }
        return alive;
    }

    @After
    public void answerNothingNew() {
        // Each test ends by setting a status "0" reply, which the first test shows leaves the
        // stored contacts as they are.
        App.kefuBody = "{\"status\":\"0\"}";
    }

    @Test
    public void contactsComeFromTheServer() throws Exception {
        // The reply's email is empty, and the expected string keeps the earlier email, so an empty
        // field does not overwrite the stored value.
        App.kefuBody = "{\"status\":\"1\",\"phone\":\"4008001234\",\"QQ\":\"12345\",\"email\":\"\"}";
        String before = bridge.TouShuQQEmail();
        startAndAsk();
        assertEquals("4008001234 12345 " + before, contacts());

        App.kefuBody = "{\"status\":\"0\",\"phone\":\"1\",\"QQ\":\"2\",\"email\":\"3\"}";
        startAndAsk();
        assertEquals("4008001234 12345 " + before, contacts());
        assertEquals(0, liveFetchThreads());
    }

    @Test
    public void retryEndsAfterThreeTries() throws Exception {
        // An empty reply counts as a failure. The loop waits for three requests, and six more
        // settles give room for a fourth, which must not come.
        App.kefuBody = "";
        App.kefuRequests.set(0);
        App.start();
        for (int i = 0; i < 100 && App.kefuRequests.get() < 3; i++) {
            App.settle();
        }
        for (int i = 0; i < 6; i++) {
            App.settle();
        }
        assertEquals(3, App.kefuRequests.get());
        assertEquals(0, liveFetchThreads());
    }

    @Test
    public void contactIntents() throws Exception {
        MainActivity activity = App.start();
        // Each call returns 0 and starts an activity: first an ACTION_CALL to the tel: number,
        // then one whose data is the chat link built from TouShuQQNumber.
        assertEquals(0, bridge.TouShuPhoneUI());
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + bridge.TouShuPhoneNumber(), call.getDataString());
        assertEquals(0, bridge.TouShuQQUI());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + bridge.TouShuQQNumber(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
