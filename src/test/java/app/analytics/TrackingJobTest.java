/*
 * Opens the home screen, an entry list in popular mode, favourites and settings, and clicks three
 * entry-list buttons. It then checks that all four activities hold the same
 * FirebaseAnalyticsTracker and that the expected names reach the log. loggedEvents is shared with
 * FirebaseAnalyticsTrackerTest, and both rely on it being called before any tracking.
 */
package app.analytics;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import app.ui.state.Route;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.features.entrylist.EntryListActivity;
import com.sylemex.features.entrylist.EntryListMode;
import com.sylemex.features.favourites.FavouriteTopicsActivity;
import com.sylemex.features.home.HomeActivity;
import com.sylemex.features.settings.SettingsActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the app's screens and events reach Firebase Analytics by their value strings, through one tracker. */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobTest {

    /**
     * Grants what Android grants at install (Robolectric grants nothing), collects the names of the
     * app's events Firebase Analytics logs, and waits until it takes them (it rechecks a refusal after 1 s).
     */
    static List<String> loggedEvents() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Without these permissions, Firebase Analytics refuses to log, and the probe below never
        // arrives.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // The listener may add from another thread while the test reads, so the list must tolerate
        // concurrent access.
        List<String> names = new CopyOnWriteArrayList<>();
        AtomicBoolean ready = new AtomicBoolean();
        // The probe only marks readiness and is never collected. Other names are kept only when
        // their origin is "app", which leaves out events logged automatically.
        AppMeasurementSdk.getInstance(app).registerOnMeasurementEventListener((origin, name, params, time) -> {
            if (name.equals("probe")) {
                ready.set(true);
            } else if (origin.equals("app")) {
                // The returned list is live and keeps growing, so callers poll it rather than
                // reading it once.
                names.add(name);
            }
        });
        // Logs a fresh probe on every recheck until the listener sees one. Returning then means
        // logging works before any tracked call.
        TestSite.waitFor("Firebase Analytics to log", () -> {
            FirebaseAnalytics.getInstance(app).logEvent("probe", null);
            return ready.get();
        });
        return names;
    }

    @Test
    public void screensAndEventsReachFirebaseAnalytics() throws Exception {
        // Started before the entry list is built, because that activity waits for its page further
        // down.
        TestSite.start();
        List<String> logged = loggedEvents();
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EntryListActivity entries = Robolectric.buildActivity(EntryListActivity.class,
                new Route.EntryListModeRoute("kedi besleme", "kedi-besleme--7101", EntryListMode.POPULAR).createIntent(app)).setup().get();
        TextView page = entries.findViewById(R.id.text_view_page_current);
        // An empty page indicator means the entries have not loaded. The clicks wait so they act
        // on a loaded list.
        TestSite.waitFor("the entries", () -> page.getText().length() > 0);
        entries.findViewById(R.id.popular_button).performClick();
        entries.findViewById(R.id.share_button).performClick();
        entries.findViewById(R.id.favorite_button).performClick();
        FavouriteTopicsActivity favourites = Robolectric.buildActivity(FavouriteTopicsActivity.class,
                new Route.FavouritesRoute().createIntent(app)).setup().get();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Route.SettingsRoute().createIntent(app)).setup().get();

        // assertSame shows that all four activities share one tracker instance, not merely equal
        // trackers.
        assertTrue(home.getTracker() instanceof FirebaseAnalyticsTracker);
        assertSame(home.getTracker(), entries.getTracker());
        assertSame(home.getTracker(), favourites.getTracker());
        assertSame(home.getTracker(), settings.getTracker());
        // The expected names mix screens and events. containsAll ignores order and any extra
        // names, unlike the exact comparison in FirebaseAnalyticsTrackerTest.
        List<String> expected = List.of("Popular", "EntryList", "EntryListModeALL", "Share", "AddFavorite", "Favorites", "Settings");
        // The message is built once, before waiting. A failure therefore shows logged as it was
        // when waiting began.
        TestSite.waitFor("the screens and events " + expected + " in " + logged, () -> logged.containsAll(expected));
    }
}
