/*
 * Tracks every AnalyticsScreen and then every AnalyticsEvent through the provided tracker. It
 * checks that Firebase Analytics logged exactly their value strings, in the same order. Collection
 * starts through TrackingJobTest.loggedEvents before any tracking call, so no name is missed.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import com.sylemex.TestSite;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rule: Firebase Analytics takes every screen and event value string as an event name (invalid names are dropped). */
@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsTrackerTest {

    @Test
    public void everyScreenAndEventIsLoggedByItsValue() throws Exception {
        // Must run before the first tracking call, because the listener only sees events logged
        // after it is registered.
        List<String> logged = TrackingJobTest.loggedEvents();
        AnalyticsTracker tracker = AnalyticsProvider.provideTracker(RuntimeEnvironment.getApplication());
        List<String> values = new ArrayList<>();
        for (AnalyticsScreen screen : AnalyticsScreen.values()) {
            tracker.trackScreen(screen);
            values.add(screen.getValue());
        }
        for (AnalyticsEvent event : AnalyticsEvent.values()) {
            tracker.trackEvent(event);
            values.add(event.getValue());
        }
        // Logging is asynchronous, so the test waits until at least as many names have arrived as
        // were sent. assertEquals then fails on any missing, extra or reordered name.
        TestSite.waitFor("all values", () -> logged.size() >= values.size());
        assertEquals(values, logged);
    }
}
