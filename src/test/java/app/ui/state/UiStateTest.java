/*
 * Checks the UI-state helpers. handleResult routes a Result to exactly one of two handlers.
 * ConsumableEvent yields its content only on the first read. Route.ShareRoute launches a chooser
 * that wraps a plain-text send intent.
 */
package app.ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules: handleResult routes Success/Failure, an event is handed out once, sharing goes through a chooser. */
@RunWith(RobolectricTestRunner.class)
public class UiStateTest {

    @Test
    public void handleResultCallsOnlyTheMatchingHandler() {
        List<Object> calls = new ArrayList<>();
        // The Success call records "ok page" and the Failure call records its UiError. The
        // two-element list therefore proves each call reached one handler only, in call order.
        ResultHandlersKt.handleResult(new Result.Success<>("page"), v -> add(calls, "ok " + v), e -> add(calls, e));
        ResultHandlersKt.handleResult(new Result.Failure<String>(UiError.empty()), v -> add(calls, "ok " + v), e -> add(calls, e));
        assertEquals(List.of("ok page", UiError.empty()), calls);
    }

    @Test
    public void consumableEventHandsOutItsContentOnce() {
        ConsumableEvent<String> event = new ConsumableEvent<>("route");
        assertEquals("route", event.getContent());
        // The second read returns null, so anything observing the event must treat null as already
        // handled.
        assertNull(event.getContent());
    }

    @Test
    public void shareRouteOpensAChooserForPlainText() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        new Route.ShareRoute("https://example.org/entry/1").launch(activity);
        // getNextStartedActivity removes the intent from Robolectric's queue, so it returns
        // exactly the launch made by the share route.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT, so its action, type and text
        // are checked there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://example.org/entry/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Kotlin function types returning Unit need Unit.INSTANCE when implemented from Java, so this
     * helper records the call and returns it.
     */
    private static Unit add(List<Object> calls, Object call) {
        calls.add(call);
        return Unit.INSTANCE;
    }
}
