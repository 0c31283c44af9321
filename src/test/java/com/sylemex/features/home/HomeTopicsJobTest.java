/*
 * Runs HomeActivity against the test site, and against a MockWebServer in the second test. The
 * first test installs a recording tracker and watches popular's list grow by ten rows per scroll.
 * It then moves to today and opens a topic, leaves popular and comes back while one pager scroll
 * frame is held, and resizes the bottom bar. list reaches a tab's RecyclerView through the
 * fragment tagged "f" plus the tab index, so callers wait for that fragment to exist before using
 * it. The second test checks the error state and a refresh that succeeds.
 */
package com.sylemex.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.features.entrylist.EntryListActivity;
import com.sylemex.widget.PlaceholderView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Job: home's popular and today lists load, page on scrolling, open a topic's entries, and show
 * again when their tab comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTopicsJobTest {

    /**
     * requireView throws when the tab's fragment has no view, and the lookup fails when no
     * fragment carries the tag.
     */
    static RecyclerView list(HomeActivity home, int tab) {
        return home.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void popularPagesOnScrollAndTodayOpensATopic() throws Exception {
        TestSite.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        List<AnalyticsScreen> screens = new ArrayList<>();
        // The tracker is swapped in after setup, so only screens reported from here on are
        // recorded; the assertion below sees only Today.
        home.tracker = new AnalyticsTracker() {
            public void trackScreen(AnalyticsScreen screen) { screens.add(screen); }
            public void trackEvent(AnalyticsEvent event) { }
        };
        // Each page holds ten topics, and each 5000-pixel scroll reaches the end and loads the
        // next: 10, then 20, then 30.
        TestSite.waitFor("popular page 1", () -> list(home, 0).getAdapter().getItemCount() == 10);
        assertEquals("bisiklete binmek", TestSite.texts(list(home, 0)).get(0));
        list(home, 0).scrollBy(0, 5000);
        TestSite.waitFor("popular page 2", () -> list(home, 0).getAdapter().getItemCount() == 20);
        list(home, 0).scrollBy(0, 5000);
        TestSite.waitFor("popular page 3", () -> list(home, 0).getAdapter().getItemCount() == 30);

        TestSite.tapTab(home, 1);
        TestSite.waitFor("today's list", () -> home.getSupportFragmentManager().findFragmentByTag("f1") != null
                && list(home, 1).getChildCount() > 0);
        // ViewPager2 may report the same selection twice while its smooth scroll settles.
        assertEquals(Set.of(AnalyticsScreen.Today), new HashSet<>(screens));
        List<String> today = TestSite.texts(list(home, 1));
        list(home, 1).getChildAt(0).performClick();
        // One step lets the click's start reach Robolectric before it is read back.
        TestSite.step();
        Intent entries = shadowOf(home).getNextStartedActivity();
        assertEquals(EntryListActivity.class.getName(), entries.getComponent().getClassName());
        assertEquals(today.get(0), entries.getStringExtra("key_title"));
        // The link must look like "kedi-besleme--7101", a slug then "--" and digits. The message
        // shows the actual link on failure.
        assertTrue(entries.getStringExtra("key_link"), entries.getStringExtra("key_link").matches("[a-z-]+--\\d+"));

        // Channels and back: Popular's page is made anew while the pager scrolls back, and its topics
        // land mid-scroll (the first scroll frame that holds the page waits for the site's answer).
        TestSite.tapTab(home, 3);
        // Tab 3 lies far enough away that popular's fragment is removed, which this wait confirms
        // before the callback is registered.
        TestSite.waitFor("popular's page to go", () -> home.getSupportFragmentManager().findFragmentByTag("f0") == null);
        // getAndSet(false) returns true only once, so exactly one scroll frame is delayed.
        AtomicBoolean slow = new AtomicBoolean(true);
        ((ViewPager2) home.findViewById(R.id.viewpager)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // The delay starts only once the "f0" fragment exists again. It holds the first
                // frame after popular's page is remade, so its topics arrive mid-scroll.
                if (home.getSupportFragmentManager().findFragmentByTag("f0") != null && slow.getAndSet(false)) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // The callback cannot throw the checked exception, so it is rethrown as a
                        // test failure.
                        throw new AssertionError(e);
                    }
                }
            }
        });
        TestSite.tapTab(home, 0);
        // The rows must reappear despite the held frame.
        TestSite.waitFor("popular's rows again", () -> home.getSupportFragmentManager().findFragmentByTag("f0") != null
                && list(home, 0).getChildCount() > 0);

        // The bottom bar given a new size (a resized window) builds its indicator and tabs anew, in place of the old ones.
        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        // The old tab container is found by tag and kept, so the wait below can compare object
        // identity.
        View tabs = bar.findViewWithTag("TAG_CONTAINER");
        // Halving the width gives the bar a new size.
        bar.getLayoutParams().width = bar.getWidth() / 2;
        bar.requestLayout();
        // A different last child shows the tabs were rebuilt. The count of 2 then shows they
        // replaced the old ones rather than being added beside them.
        TestSite.waitFor("the tabs built anew", () -> bar.getChildAt(bar.getChildCount() - 1) != tabs);
        assertEquals(2, bar.getChildCount());
    }

    @Test
    public void failedLoadShowsErrorAndRefreshRetries() throws Exception {
        // down switches the dispatcher from 500 to a one-topic list without restarting the server.
        // A dispatcher answers every request, so however many attempts run while down, each gets
        // 500.
        AtomicBoolean down = new AtomicBoolean(true);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                return down.get() ? new MockResponse().setResponseCode(500) : new MockResponse()
                        .setBody("<ul class=\"topic-list partial\"><li><a href=\"/a--1\">a<small>1</small></a></li></ul>");
            }
        });
        // No TestSite.start here; the property points the home screen's loads at this server
        // instead.
        System.setProperty("sozluk.baseUrl", server.url("/").toString());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        // Popular's fragment is read straight after setup, since tab 0 is the one shown first.
        PlaceholderView placeholder = home.getSupportFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(R.id.placeholder_view);
        TestSite.waitFor("the error state", () -> placeholder.getState() == PlaceholderView.ViewState.ERROR);
        down.set(false);
        placeholder.findViewById(R.id.refresh).performClick();
        // One item, from the single list entry in the body, proves the refresh repeated the load
        // after the server recovered.
        TestSite.waitFor("the retried list", () -> list(home, 0).getAdapter().getItemCount() == 1);
        assertEquals(PlaceholderView.ViewState.READY, placeholder.getState());
        server.shutdown();
    }
}
