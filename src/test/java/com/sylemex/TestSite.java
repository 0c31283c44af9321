/*
 * Shared helpers for the app tests. start launches the site stub as a separate Java process once
 * per JVM and points the sozluk.baseUrl property at it. waitFor and step advance Robolectric's
 * main looper while giving background threads real time. texts, style and tapTab read or drive
 * views. Tests call start before building activities so the app's requests reach the stub, and
 * tests that pointed the property at a MockWebServer call start again to restore it.
 */
package com.sylemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylemex.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test support: starts the stand-in site (stubs/SiteStub.java) once per test JVM, points the app's
 * base-URL setting at it, and lets the main looper run while the app's background work finishes.
 */
public final class TestSite {
    /**
     * Address printed by the stub process. It is null until the first start succeeds, then reused
     * for the rest of the JVM.
     */
    private static String baseUrl;

    private TestSite() {
    }

    /** Starts the stand-in on a free port (once) and sets sozluk.baseUrl to its address. */
    public static synchronized String start() throws Exception {
        // The synchronized method plus this null check keep it to one stub process per JVM, even
        // if several tests call start.
        if (baseUrl == null) {
            // Uses the java launcher of the running JVM to run the stub source file directly; the
            // argument 0 asks for a free port.
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process process = new ProcessBuilder(java, "stubs/SiteStub.java", "0").redirectErrorStream(true).start();
            // The shutdown hook kills the child process when the test JVM exits, since nothing
            // else stops it.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Only the first output line is read. Because stderr is merged into stdout, an early
            // error message lands here and is reported by the check below.
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            if (line == null || !line.startsWith("SiteStub on ")) {
                throw new IllegalStateException("stand-in did not start: " + line);
            }
            // Everything after the "SiteStub on " prefix, trimmed, is taken as the base URL.
            baseUrl = line.substring("SiteStub on ".length()).trim();
        }
        // The property is set on every call, not only the first, so a test that pointed it
        // elsewhere gets the stub's address back.
        System.setProperty("sozluk.baseUrl", baseUrl);
        return baseUrl;
    }

    /** Runs the main looper, advancing its clock, until the condition holds (or fails after 15 s). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time, so 15 seconds of real time end the wait regardless of
        // how far the looper's clock has moved.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each failed check advances the looper once before checking again, so the condition
            // is polled roughly every 20 ms of real time.
            step();
        }
        // One more step after the condition holds lets tasks posted by that same change run before
        // the caller asserts.
        step();
    }

    /** Lets 50 ms of main-looper time pass, and a little real time for background threads. */
    public static void step() throws InterruptedException {
        // idleFor runs the main-looper tasks that fall due within 50 ms of looper time. The short
        // real sleep gives background threads time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    /** Taps a tab of home's bottom bar, once the bar has built its tabs. */
    public static void tapTab(Activity home, int index) throws InterruptedException {
        // The bar's tab container is found by its TAG_CONTAINER tag, and its children are the tabs
        // in order, so index 3 is the fourth tab.
        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        waitFor("the bottom bar's tabs", () -> bar.findViewWithTag("TAG_CONTAINER") != null);
        ((ViewGroup) bar.findViewWithTag("TAG_CONTAINER")).getChildAt(index).performClick();
    }

    /** The theme applied to the activity, as its background colour and text size, e.g. "ff121212 16sp". */
    public static String style(Activity activity) {
        TypedValue color = new TypedValue();
        TypedValue size = new TypedValue();
        // With resolveRefs set to true, references are followed, so data holds the final colour
        // int and the packed dimension.
        activity.getTheme().resolveAttribute(R.attr.colorThemeBackground, color, true);
        activity.getTheme().resolveAttribute(R.attr.themeTextSize, size, true);
        // The colour becomes unpadded lowercase hex of its ARGB int, such as ff121212. The
        // dimension is rounded to whole sp, so 21.0 becomes "21sp".
        return Integer.toHexString(color.data) + " " + Math.round(TypedValue.complexToFloat(size.data)) + "sp";
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view prunes its whole subtree, since isShown is false for every descendant of a
        // hidden view.
        if (!view.isShown()) {
            return;
        }
        // Empty text views are skipped, so the list holds only visible words.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
