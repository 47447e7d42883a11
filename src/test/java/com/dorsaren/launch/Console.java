/*
 * Runs the app under Robolectric as an interactive console. main runs the single JUnit test, which
 * starts MainActivity against a customer-service URL and then reads standard input line by line.
 * Each line's first word is resolved to a public method by name and argument count, and the
 * remaining words are converted to that method's parameter types. The method is invoked and its
 * result printed. After every command the console lets the main looper run and launches any
 * activity the app started. It stops when MainActivity is finishing or when input ends.
 */
package com.dorsaren.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gugame.sdk.SDKManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The start: launches the app as Android does, then plays the Unity side. Each line of standard
 * input calls a public method of Bridge, "UMeng_SDK.", "SDKManager." or "Callback." (the SDK
 * callback) with its arguments, e.g. "Order 3", and prints what it returns.
 */
@RunWith(RobolectricTestRunner.class)
public class Console {
    public static void main(String[] args) {
        // JUnitCore honours the RunWith annotation, so run executes inside the Robolectric
        // environment.
        Result result = JUnitCore.runClasses(Console.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit status 0 means the test passed, 1 that it failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The backUrl system property overrides the local default and reaches
        // SDKManager.setBack_url before launch.
        Activity activity = App.start(System.getProperty("backUrl", "http://127.0.0.1:9448/complain/link.php"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits on runs of whitespace after trimming; a blank line yields one empty word,
            // which is skipped below.
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            String name = words[0];
            Object target = Bridge.Instance();
            if (name.startsWith("UMeng_SDK.")) {
                // A null target makes invoke call a static method of UMeng_SDK; Method.invoke
                // ignores the target for static methods.
                target = null;
            } else if (name.startsWith("SDKManager.")) {
                target = SDKManager.getInstance();
            } else if (name.startsWith("Callback.")) {
                target = SDKManager.getInstance().getSDKCallback();
            }
            Class<?> type = target == null ? UMeng_SDK.class : target.getClass();
            try {
                // Drops everything up to the first dot. For "Order 3" there is no dot, so indexOf
                // gives -1, substring(0) keeps "Order", and one argument is sought.
                Method method = find(type, name.substring(name.indexOf('.') + 1), words.length - 1);
                Object value = method.invoke(target, arguments(method, Arrays.copyOfRange(words, 1, words.length), activity));
                // Void methods print only the echoed line.
                System.out.println("> " + line.trim() + (method.getReturnType() == void.class ? "" : " = " + value));
            } catch (Exception e) {
                // invoke wraps the method's own exception in InvocationTargetException, so the
                // cause is printed instead of the wrapper.
                System.out.println("> " + line.trim() + " failed: " + (e.getCause() != null ? e.getCause() : e));
            }
            // Three rounds of settle give chained work, such as an activity that starts another,
            // time to run.
            for (int i = 0; i < 3; i++) {
                App.settle();
                // Android's part: start what the game asked for, when it is one of the game's activities.
                for (Intent next; (next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
                    System.out.println("started " + next);
                    // Intents without a component are printed but not launched.
                    if (next.getComponent() != null) {
                        // setup takes the new activity through create, start and resume.
                        Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                    }
                }
            }
            if (activity.isFinishing()) {
                System.out.println("MainActivity is finishing");
                return;
            }
        }
    }

    /** The public method of that name that takes that many words; Activity parameters take none. */
    private static Method find(Class<?> type, String name, int words) throws NoSuchMethodException {
        // Searches getMethods, which includes inherited public methods. When overloads share a
        // name and non-Activity count, the first one returned wins, and getMethods gives no fixed
        // order.
        for (Method method : type.getMethods()) {
            int given = 0;
            for (Class<?> param : method.getParameterTypes()) {
                // Activity parameters take no word, so OnResume(activity) is called with zero
                // words.
                given += Activity.class.isAssignableFrom(param) ? 0 : 1;
            }
            if (method.getName().equals(name) && given == words) {
                return method;
            }
        }
        throw new NoSuchMethodException(name + " with " + words + " arguments");
    }

    /** Activity parameters take the game's activity; the others take the words in turn. */
    private static Object[] arguments(Method method, String[] words, Activity activity) {
        Class<?>[] params = method.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0, w = 0; i < params.length; i++) {
            Class<?> p = params[i];
            // int, float, double and boolean parse their word, and any other type gets the raw
            // String. A malformed number throws NumberFormatException, which run reports as
            // failed, and a parameter of any other type that is not String makes invoke fail.
            args[i] = Activity.class.isAssignableFrom(p) ? activity
                    : p == int.class ? Integer.valueOf(words[w++])
                    : p == float.class ? Float.valueOf(words[w++])
                    : p == double.class ? Double.valueOf(words[w++])
                    : p == boolean.class ? Boolean.valueOf(words[w++]) : words[w++];
        }
        return args;
    }
}
