/*
 * Serves an EntryListActivity from a MockWebServer whose first answer is a 500 and whose second is
 * a one-title page. The "sozluk.baseUrl" system property points the app at that server. The test
 * checks that the placeholder shows ERROR and that its refresh button then brings the page to
 * READY. Both recorded requests must carry the same path, which proves the refresh repeated the
 * failed request rather than asking for something else.
 */
package com.sylemex.features.entrylist;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import app.ui.state.Route;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.widget.PlaceholderView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Error path: a failed load shows the placeholder's error state, and its refresh replays the request. */
@RunWith(RobolectricTestRunner.class)
public class EntryListActivityTest {

    @Test
    public void failedLoadShowsErrorAndRefreshReplaysIt() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("<h1 id=\"title\"><a href=\"/kedi-besleme--1\">kedi besleme</a></h1>"));
        // Set before the activity is built; the two requests taken below show that its loads reach
        // this server. server.url("/") is the server's root with a trailing slash.
        System.setProperty("sozluk.baseUrl", server.url("/").toString());
        try {
            Application app = RuntimeEnvironment.getApplication();
            EntryListActivity topic = Robolectric.buildActivity(EntryListActivity.class,
                    new Route.EntryListModeRoute("kedi", "kedi-besleme--1", EntryListMode.ALL).createIntent(app)).setup().get();
            PlaceholderView placeholder = topic.findViewById(R.id.placeholder_view);
            TestSite.waitFor("the error state", () -> placeholder.getState() == PlaceholderView.ViewState.ERROR);
            placeholder.findViewById(R.id.refresh).performClick();
            TestSite.waitFor("the page", () -> placeholder.getState() == PlaceholderView.ViewState.READY);
            // The indicator reads current page and page count, so "1 - 1" means page 1 of the
            // single page in the second response.
            assertEquals("1 - 1", ((TextView) topic.findViewById(R.id.text_view_page_current)).getText().toString());
            // takeRequest returns requests in arrival order: first the one answered with 500, then
            // the replay.
            assertEquals("/kedi-besleme--1?p=1&a=nice", server.takeRequest().getPath());
            assertEquals("/kedi-besleme--1?p=1&a=nice", server.takeRequest().getPath());
        } finally {
            // The shutdown sits in finally, so a failed wait does not leave the server running.
            server.shutdown();
        }
    }
}
