/*
 * Runs the entry list screen against the test site through three kinds of route: a topic by link
 * and mode, a single entry by id, and a search link taken from an entry. open builds a route's
 * activity and waits for a page indicator and a first row. tap presses a paging or filter button
 * and waits for both the new indicator and the first author. view lays the RecyclerView out at a
 * fixed size so that row reads and link clicks work by position. Started activities are read back
 * from Robolectric rather than launched, except the search, which is built to check its result.
 */
package com.sylemex.features.entrylist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.state.Route;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.features.author.AuthorDetailsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: a topic's, an entry's or a search's entries, paged, filtered, shared; authors and links in
 * entries open their screens or outside addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryListJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void topicPagesFiltersShareAndAuthor() throws Exception {
        TestSite.start();
        // Mode NONE opens the topic on page 1 of 2. The list holds the texts of row 0 in view
        // order, and its third item is the author.
        EntryListActivity topic = open(new Route.EntryListModeRoute("kedi besleme", "kedi-besleme--7101", EntryListMode.NONE), "1 - 2");
        assertEquals(List.of("kedi sabah beşte mama ister, pazarlık kabul etmez.", "12", "ayse", "01.03.2023 08:15"), row(topic, 0));
        // Next and end both reach page 2, whose first author is tarifsiz; start and previous both
        // return to page 1, led by ayse.
        tap(topic, R.id.button_page_next, "2 - 2", "tarifsiz");
        tap(topic, R.id.button_page_start, "1 - 2", "ayse");
        tap(topic, R.id.button_page_end, "2 - 2", "tarifsiz");
        tap(topic, R.id.button_page_previous, "1 - 2", "ayse");
        // Popular keeps "1 - 2" but reorders the rows so bilgin leads. Today narrows the topic to
        // one page, and choosing it clears popular's activated state, as the next assertion shows.
        tap(topic, R.id.popular_button, "1 - 2", "bilgin");
        tap(topic, R.id.today_button, "1 - 1", "ayse");
        assertEquals(false, topic.findViewById(R.id.popular_button).isActivated());

        topic.findViewById(R.id.share_button).performClick();
        // Share starts a chooser, and the intent it offers sits in EXTRA_INTENT. Its text is the
        // topic's address on the site.
        Intent chooser = shadowOf(topic).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://eksisozluk2023.com/kedi-besleme--7101", send.getStringExtra(Intent.EXTRA_TEXT));
        // Tapping the author on row 0 starts AuthorDetailsActivity.
        view(topic, 0).findViewById(R.id.text_view_entry_author).performClick();
        assertEquals(AuthorDetailsActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entryLinksOpenAnEntryASearchOrAnOutsideAddress() throws Exception {
        TestSite.start();
        // A route by entry id alone still shows a page indicator ("1 - 2") and the entry's topic
        // as the title.
        EntryListActivity entry = open(new Route.EntryListRoute("105"), "1 - 2");
        assertEquals("kedi besleme", ((TextView) entry.findViewById(R.id.title_view)).getText().toString());
        entry.findViewById(R.id.share_button).performClick();
        Intent send = shadowOf(entry).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://eksisozluk2023.com/entry/105", send.getStringExtra(Intent.EXTRA_TEXT));
        // The first link in row 4's body is an entry link, and it starts an entry list with key_id
        // "150".
        link(entry, 4);
        assertEquals("150", shadowOf(entry).getNextStartedActivity().getStringExtra("key_id"));
        // The first link in row 3 is a topic search. Its query is passed still encoded, plus sign
        // included, under key_link.
        link(entry, 3);
        Intent search = shadowOf(entry).getNextStartedActivity();
        assertEquals("ev+bitkileri", search.getStringExtra("key_link"));
        // The search intent is built into a real activity to prove that the searched topic loads
        // and that its first entry is the expected one.
        EntryListActivity found = Robolectric.buildActivity(EntryListActivity.class, search).setup().visible().get();
        TestSite.waitFor("the searched topic", () -> row(found, 0).contains("pencere önündeki saksı her şeyi değiştirir."));

        EntryListActivity bread = open(new Route.EntryListRoute("172"), "1 - 2");
        // Entry 172's row 2 links to another host; the started intent carries that address as its
        // data.
        link(bread, 2);
        assertEquals("https://example.org/ekmek", shadowOf(bread).getNextStartedActivity().getDataString());
        // With checkActivities(true), Robolectric's startActivity throws when no activity
        // resolves. The same outside link now finds no handler, and the screen shows the
        // external_url_error toast instead.
        shadowOf(app).checkActivities(true);
        link(bread, 2);
        assertEquals(app.getString(R.string.external_url_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The wait needs both the indicator text and a row at position 0, so callers can read or click
     * row 0 as soon as it returns.
     */
    private EntryListActivity open(Route.ActivityRoute route, String page) throws InterruptedException {
        EntryListActivity activity = Robolectric.buildActivity(EntryListActivity.class, route.createIntent(app)).setup().visible().get();
        TextView current = activity.findViewById(R.id.text_view_page_current);
        TestSite.waitFor("page " + page, () -> current.getText().toString().equals(page) && view(activity, 0) != null);
        return activity;
    }

    /**
     * The indicator alone is not enough to wait on: popular keeps "1 - 2", so it would match
     * before the reordered page arrived. The first author has to change too.
     */
    private static void tap(EntryListActivity activity, int button, String page, String firstAuthor) throws InterruptedException {
        activity.findViewById(button).performClick();
        TextView current = activity.findViewById(R.id.text_view_page_current);
        TestSite.waitFor(page + " by " + firstAuthor, () -> current.getText().toString().equals(page) && row(activity, 0).contains(firstAuthor));
    }

    /**
     * Scrolls to the position, then measures and lays the list out at 480 by 4000 pixels so the
     * layout manager attaches that row. findViewByPosition gives null while it has none.
     */
    private static View view(EntryListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * A missing row gives an empty list rather than null, so a wait using contains stays false
     * instead of throwing.
     */
    private static List<String> row(EntryListActivity activity, int position) {
        View row = view(activity, position);
        return row == null ? List.of() : TestSite.texts(row);
    }

    /**
     * Clicks the first ClickableSpan in the row's body text. A body with no links has an empty
     * span array, and indexing it throws.
     */
    private static void link(EntryListActivity activity, int position) {
        TextView body = view(activity, position).findViewById(R.id.text_view_entry_body);
        ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class)[0].onClick(body);
    }
}
