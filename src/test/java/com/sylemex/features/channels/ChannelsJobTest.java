/*
 * Covers home's channels tab. Against the site stub it checks the channel list, that a channel
 * opens TopicListActivity, that the topics page on scroll and open EntryListActivity, and that the
 * back button finishes. Against a MockWebServer that fails at first, it checks the error state and
 * the retry from the refresh button.
 */
package com.sylemex.features.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.features.entrylist.EntryListActivity;
import com.sylemex.features.home.HomeActivity;
import com.sylemex.features.topiclist.TopicListActivity;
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

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job: home's channels tab lists channels; a channel opens its topics, which page and open entries. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsJobTest {

    @Test
    public void channelOpensItsPagedTopicsAndATopicsEntries() throws Exception {
        TestSite.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        // Index 3 is the channels tab, whose fragment is then looked up by the tag f3.
        TestSite.tapTab(home, 3);
        // Waiting for the fragment before counting rows avoids calling requireView on a fragment
        // that is not yet added; the stub serves 4 channels.
        TestSite.waitFor("the channels", () -> home.getSupportFragmentManager().findFragmentByTag("f3") != null
                && channels(home).getChildCount() == 4);
        // A channel row shows its name, then its description.
        assertEquals(List.of("#yasam", "gündelik hayata dair her şey"), TestSite.texts(channels(home).getChildAt(0)));
        channels(home).getChildAt(0).performClick();
        // One step lets the click's launch be posted before the started activity is read.
        TestSite.step();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TopicListActivity.class.getName(), intent.getComponent().getClassName());

        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class, intent).setup().visible().get();
        // The channel's name becomes the topic list's toolbar title.
        assertEquals("#yasam", ((TextView) topics.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = topics.findViewById(R.id.recycler_view);
        // The first page gives 10 topics. Scrolling fires the load-more listener, and the second
        // page adds 2 more, for 12.
        TestSite.waitFor("the channel's first page", () -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 50);
        TestSite.waitFor("the channel's second page", () -> list.getAdapter().getItemCount() == 12);
        list.getChildAt(0).performClick();
        TestSite.step();
        Intent entries = shadowOf(topics).getNextStartedActivity();
        assertEquals(EntryListActivity.class.getName(), entries.getComponent().getClassName());
        // The link must be a topic path of the form name--number, with no leading slash.
        assertTrue(entries.getStringExtra("key_link").matches("[a-z-]+--\\d+"));
        topics.findViewById(R.id.toolbar_back).performClick();
        // The back button finishes the activity rather than starting another one.
        assertTrue(topics.isFinishing());
    }

    @Test
    public void failedLoadShowsErrorAndRefreshRetries() throws Exception {
        // Read on the server's dispatcher thread, so an AtomicBoolean makes the test thread's
        // change visible there.
        AtomicBoolean down = new AtomicBoolean(true);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            // Every path gets the same answer: a 500 while down, otherwise a one-channel list.
            // Home's other tabs also request from this server.
            public MockResponse dispatch(RecordedRequest request) {
                return down.get() ? new MockResponse().setResponseCode(500) : new MockResponse().setBody("<ul id=\"channel-follow-list\">"
                        + "<li><span>1</span><h3><a href=\"/basliklar/kanal/spor\" title=\"hareket\">#spor</a></h3></li></ul>");
            }
        });
        System.setProperty("sozluk.baseUrl", server.url("/").toString());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        TestSite.tapTab(home, 3);
        TestSite.waitFor("the channels tab", () -> home.getSupportFragmentManager().findFragmentByTag("f3") != null);
        PlaceholderView placeholder = home.getSupportFragmentManager().findFragmentByTag("f3").requireView()
                .findViewById(R.id.placeholder_view);
        // The first load gets a 500, and the placeholder must switch to ERROR.
        TestSite.waitFor("the error state", () -> placeholder.getState() == PlaceholderView.ViewState.ERROR);
        // The server is brought up before the tap, so the retried request gets the list.
        down.set(false);
        placeholder.findViewById(R.id.refresh).performClick();
        TestSite.waitFor("the retried list", () -> channels(home).getChildCount() == 1);
        assertEquals(List.of("#spor", "hareket"), TestSite.texts(channels(home).getChildAt(0)));
        // Shuts the server down so its thread and port are released.
        server.shutdown();
    }

    private static RecyclerView channels(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("f3").requireView().findViewById(R.id.recycler_view);
    }
}
