package com.dorsaren.launch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.gugame.gusdk.GuGame;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.othersdk.otherClass;
import com.gugame.sdk.SDKManager;
import com.norlevik.kindness.KindnessSDK;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Starts the game as Android does and plays the clock; serves customer-service info on 127.0.0.1. */
public final class App {
    /**
     * Status "0" is a valid reply without customer-service info. The client makes no callback and
     * does not retry.
     */
    public static volatile String kefuBody = "{\"status\":\"0\"}";
    public static final AtomicInteger kefuRequests = new AtomicInteger();
    private static String kefuUrl;

    public static synchronized String kefuUrl() throws Exception {
        if (kefuUrl == null) {
            // Port 0 picks a free port. The server is created once and shared by all tests in the
            // JVM.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/complain/link.php", exchange -> {
                kefuRequests.incrementAndGet();
                byte[] body = kefuBody.getBytes(StandardCharsets.UTF_8);
                // Length -1 tells HttpServer that no body follows. An empty kefuBody therefore
                // gives an empty reply, which the client retries.
                exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            kefuUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/complain/link.php";
        }
        return kefuUrl;
    }

    /** The launcher activity through its lifecycle, then until the other SDK has started. */
    public static MainActivity start(String backUrl) throws Exception {
        // Must be set before the activity is built, because init reads the URL only once.
        SDKManager.getInstance().setBack_url(backUrl);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs at least two rounds and at most 100, stopping once the other SDK has logged its
        // init. Each round gives the main looper 1 s, which covers the 500 ms GuGame delay.
        for (int i = 0; i < 2 || i < 100 && !logged("otherClass", "init"); i++) {
            settle();
        }
        return activity;
    }

    /** A start for tests: the stand-ins at their defaults, the other SDK without delay. */
    public static MainActivity start() throws Exception {
        defaults();
        return start(kefuUrl());
    }

    public static void defaults() {
        GuGame.payResult = GuGame.UNPAID;
        GuGame.isToOtherPay(false);
        GuGame.u1 = 1;
        GuGame.c1 = 0;
        otherClass.payResult = GuGame.UNPAID;
        PhoneUtils.huoDong = "1";
        KindnessSDK.isExiting = false;
        // Index 0 must exist in OPERATOR_KEYS if OperatorConfiguration.txt is present.
        SDKManager.getInstance().setCurrentOperator(0);
        // A zero delay makes the first availability check run at once instead of after 2000 ms.
        SDKManager.getInstance().setOtherInitDelay(0);
    }

    /** Lets background work run briefly, then runs what the main looper has due within 1 s. */
    public static void settle() throws InterruptedException {
        // The sleep gives Timer and HandlerThread work real time, because idleFor only drives the
        // main looper.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static boolean logged(String tag, String message) {
        return messages(tag).contains(message);
    }

    public static List<String> messages(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only the message text is kept. Log levels and throwables are dropped.
            messages.add(item.msg);
        }
        return messages;
    }

    /** The messages that reached Unity, each as "object.method text". */
    public static List<String> unity() {
        return messages("UnityPlayer");
    }
}
