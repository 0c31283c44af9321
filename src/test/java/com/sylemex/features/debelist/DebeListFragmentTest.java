/*
 * Checks that the debe tab shows the placeholder's error after a failed load and loads again from
 * its refresh button. It uses a MockWebServer that fails every path except /debe and fails the
 * first /debe request. The finally block shuts the server down and calls TestSite.start, so
 * sozluk.baseUrl points back at the site stub for later tests.
 */
package com.sylemex.features.debelist;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.features.home.HomeActivity;
import com.sylemex.widget.PlaceholderView;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A failed debe load shows the placeholder's error state; its refresh button loads again. */
@RunWith(RobolectricTestRunner.class)
public class DebeListFragmentTest {

    @Test
    public void failedLoadShowsErrorAndRefreshRetries() throws Exception {
        MockWebServer server = new MockWebServer();
        // Counts only /debe requests. The first returns 500, and any later one returns a one-item
        // list.
        AtomicInteger debeCalls = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Other tabs' pages and the first debe request fail.
                return !request.getPath().equals("/debe") || debeCalls.incrementAndGet() == 1 ? new MockResponse().setResponseCode(500)
                        : new MockResponse().setBody("<ol class=\"topic-list partial\"><li><a href=\"/entry/7\">yedi</a></li></ol>");
            }
        });
        // The server is started explicitly so its port is fixed before its URL is read.
        server.start();
        System.setProperty("sozluk.baseUrl", server.url("/").toString());
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
            ((ViewPager2) home.findViewById(R.id.viewpager)).setCurrentItem(2, false);
            // Page 2 is selected without smooth scrolling, and its fragment is found by the tag f2
            // once created.
            TestSite.waitFor("the debe tab", () -> home.getSupportFragmentManager().findFragmentByTag("f2") != null);
            View debe = home.getSupportFragmentManager().findFragmentByTag("f2").requireView();
            PlaceholderView placeholder = debe.findViewById(R.id.placeholder_view);
            TestSite.waitFor("the error state", () -> placeholder.getState() == PlaceholderView.ViewState.ERROR);
            // Exactly one /debe request shows the fragment did not retry on its own before the
            // tap.
            assertEquals(1, debeCalls.get());

            placeholder.findViewById(R.id.refresh).performClick();
            // READY after the refresh means the second /debe request succeeded and was parsed.
            TestSite.waitFor("the list", () -> placeholder.getState() == PlaceholderView.ViewState.READY);
            RecyclerView list = debe.findViewById(R.id.recycler_view);
            // The list holds exactly the single item from the second response.
            assertEquals(1, list.getAdapter().getItemCount());
        } finally {
            server.shutdown();
            // Restores the base URL for tests that run later in the same JVM, even when an
            // assertion above has failed.
            TestSite.start();
        }
    }
}
