/*
 * Follows the author flow through the real UI against the site stub. It opens entry 101 and taps
 * its author to get the AuthorDetailsActivity intent. It then checks the author's first page,
 * paging on scroll, switching to favourites and back, and that tapping an item's topic, body,
 * author or in-text link launches the right activity with the right extra. Every launch is taken
 * from Robolectric's started-activity queue by next, which also checks the target class.
 */
package com.sylemex.features.author;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.features.entrylist.EntryListActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job: tapping an author on an entry opens the author's latest entries, paged on scrolling, and
 * their favourites on the second tab; an item's topic, entry, author or link opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorJobTest {

    @Test
    public void authorEntriesFavouritesAndLinks() throws Exception {
        TestSite.start();
        // Entry 101 must be by ayse for the @ayse toolbar assertion below to hold.
        Intent byId = EntryListActivity.Companion.createIntentById(RuntimeEnvironment.getApplication(), "101");
        EntryListActivity entry = Robolectric.buildActivity(EntryListActivity.class, byId).setup().visible().get();
        RecyclerView entries = entry.findViewById(R.id.recycler_view);
        TestSite.waitFor("the entry", () -> entries.getLayoutManager().findViewByPosition(0) != null);
        // findViewByPosition(0) is non-null only once the first row is laid out, which the wait
        // above guarantees.
        entries.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_view_entry_author).performClick();
        Intent intent = next(entry, AuthorDetailsActivity.class);

        AuthorDetailsActivity author = Robolectric.buildActivity(AuthorDetailsActivity.class, intent).setup().visible().get();
        assertEquals("@ayse", ((TextView) author.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = author.findViewById(R.id.recycler_view);
        TestSite.waitFor("ayse's latest entries", () -> list.getLayoutManager().findViewByPosition(0) != null);
        View first = list.getLayoutManager().findViewByPosition(0);
        // Row texts in layout order: topic title, body, favourite count, author, date.
        assertEquals(List.of("eski plaklar", "pazar akşamı plak dinlemek en iyisi. pazar kahvaltısı sonrası da olur.", "4", "ayse",
                "05.03.2023 20:40"), TestSite.texts(first));
        // The first page holds 5 entries. A small scroll fires the load-more listener, and the
        // second page brings the count to 10.
        assertEquals(5, list.getAdapter().getItemCount());
        list.scrollBy(0, 50);
        TestSite.waitFor("the next page", () -> list.getAdapter().getItemCount() == 10);

        author.findViewById(R.id.second_tab).performClick();
        // Both tabs share this RecyclerView, so the wait checks the count and the first title
        // together to be sure the favourites have replaced the entries.
        TestSite.waitFor("ayse's favourites", () -> list.getAdapter().getItemCount() == 5
                && TestSite.texts(list).indexOf("satranç") == 0);
        author.findViewById(R.id.first_tab).performClick();
        // Returning to the first tab must show all 10 already loaded entries again, not just a
        // reloaded first page of 5.
        TestSite.waitFor("the entries kept", () -> list.getAdapter().getItemCount() == 10
                && TestSite.texts(list).indexOf("eski plaklar") == 0);

        // Tapping the topic title launches EntryListActivity with the topic path as key_link.
        // Tapping the entry container passes the entry id as key_id, and tapping the author passes
        // the nick as key_author.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_view_topic_title).performClick();
        assertEquals("eski-plaklar--7127", next(author, EntryListActivity.class).getStringExtra("key_link"));
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.entry_container).performClick();
        assertEquals("282", next(author, EntryListActivity.class).getStringExtra("key_id"));
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_view_entry_author).performClick();
        assertEquals("ayse", next(author, AuthorDetailsActivity.class).getStringExtra("key_author"));
        TextView body = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_view_entry_body);
        ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class)[0].onClick(body);
        Intent link = next(author, EntryListActivity.class);
        assertEquals("pazar kahvaltısı", link.getStringExtra("key_title"));
        // The launched topic is built and must show its entry text, proving the link intent alone
        // is enough to load the page.
        EntryListActivity topic = Robolectric.buildActivity(EntryListActivity.class, link).setup().visible().get();
        TestSite.waitFor("the linked topic", () -> TestSite.texts(topic.getWindow().getDecorView())
                .contains("menemen soğanlı mı soğansız mı tartışması bitmez."));
    }

    /**
     * Waits for a launch, pops it so the following call sees the next one, and asserts its
     * component class.
     */
    private static Intent next(Activity activity, Class<?> started) throws InterruptedException {
        TestSite.waitFor(started.getSimpleName() + " to start", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
