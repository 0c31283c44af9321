/*
 * Drives the whole search flow through Robolectric activities. HomeActivity's search menu item
 * opens a search container whose RecyclerView shows either suggestions for the typed text or the
 * saved history. A tapped suggestion starts EntryListActivity with the topic's link, and the
 * history it leaves behind is read by a second HomeActivity and by its recreated instance, then
 * emptied with a row's remove button. The helpers look up each view again from the activity they
 * are given, because after recreate() the earlier views belong to the destroyed instance. Later
 * steps rely on history written by earlier ones, so it is one test.
 */
package com.sylemex.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.features.entrylist.EntryListActivity;
import com.sylemex.features.home.HomeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job: search from home. Suggestions for a query, a tapped one opens its topic and goes to the
 * history, which shows on opening search (also after the activity is recreated) and loses an item
 * on its remove button; back, or collapsing the search field, closes the search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    /**
     * One scenario whose order matters: the history checks need the suggestion tap to have been
     * made first.
     */
    @Test
    public void suggestionsOpenTopicAndFillHistory() throws Exception {
        TestSite.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        RecyclerView list = openSearch(home);
        // The bottom bar is hidden while search is open and must be visible again once back closes
        // it.
        assertEquals(View.GONE, home.findViewById(R.id.bottom_bar).getVisibility());
        // submit is false, so only the text changes; the list is filled from the text-change path,
        // not from a submitted query.
        searchView(home).setQuery("kedi", false);
        TestSite.waitFor("suggestions", () -> TestSite.texts(list).equals(List.of("kedi besleme")));

        // Clicks the row's text view rather than the row; "kedi besleme" is the only suggestion,
        // so it sits at position 0.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_view_search_item).performClick();
        // Only peeks in the wait, so the intent stays queued for getNextStartedActivity, which
        // removes it.
        TestSite.waitFor("the topic to start", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(EntryListActivity.class.getName(), intent.getComponent().getClassName());
        // The link carries the space as '+': "kedi besleme" becomes "kedi+besleme".
        assertEquals("kedi+besleme", intent.getStringExtra("key_link"));
        // Robolectric does not launch the started activity itself, so the test builds it from the
        // captured intent to check that the topic's entries load.
        EntryListActivity topic = Robolectric.buildActivity(EntryListActivity.class, intent).setup().visible().get();
        TestSite.waitFor("the topic's entries", () -> TestSite.texts(topic.getWindow().getDecorView())
                .contains("kedi sabah beşte mama ister, pazarlık kabul etmez."));

        // The first back only closes search; home must not finish.
        home.onBackPressed();
        TestSite.waitFor("search to close", () -> !list.isShown());
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_bar).getVisibility());
        assertFalse(home.isFinishing());

        // Home opened again shows the history on opening search, also after it is recreated.
        ActivityController<HomeActivity> again = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        // Opening search with an empty query shows the history, which now holds the tapped
        // suggestion.
        RecyclerView history = openSearch(again.get());
        TestSite.waitFor("the history", () -> TestSite.texts(history).equals(List.of("kedi besleme")));
        // recreate() gives a new instance, so search is opened again on it and every later lookup
        // uses the recreated activity.
        HomeActivity recreated = again.recreate().get();
        RecyclerView restored = openSearch(recreated);
        searchView(recreated).setQuery("yüz", false);
        TestSite.waitFor("new suggestions", () -> TestSite.texts(restored).equals(List.of("yüzme")));
        // Clearing the text switches the list from suggestions back to the history.
        searchView(recreated).setQuery("", false);
        TestSite.waitFor("the history again", () -> TestSite.texts(restored).equals(List.of("kedi besleme")));
        View remove = restored.getLayoutManager().findViewByPosition(0).findViewById(R.id.image_view_remove);
        assertTrue(remove.isShown());
        remove.performClick();
        // Waits on the item count, since an empty list has no texts to compare.
        TestSite.waitFor("the history to empty", () -> restored.getAdapter().getItemCount() == 0);

        // Collapsing the search field closes the search too, so back then leaves home.
        ((Toolbar) recreated.findViewById(R.id.toolbar_search)).getMenu().findItem(R.id.action_filter_search).collapseActionView();
        recreated.onBackPressed();
        assertTrue(recreated.isFinishing());
    }

    /**
     * Clicks the menu item through the shadow and waits until the container shows. It then
     * searches for recycler_view inside that container only, so a list elsewhere in home with the
     * same id is never returned.
     */
    private static RecyclerView openSearch(HomeActivity home) throws InterruptedException {
        shadowOf(home).clickMenuItem(R.id.home_search);
        View container = home.findViewById(R.id.fragment_container_search);
        TestSite.waitFor("search to show", container::isShown);
        return container.findViewById(R.id.recycler_view);
    }

    /**
     * The SearchView is the action view of the filter item in the search toolbar's menu, not a
     * view found by id.
     */
    private static SearchView searchView(HomeActivity home) {
        Toolbar toolbar = home.findViewById(R.id.toolbar_search);
        return (SearchView) toolbar.getMenu().findItem(R.id.action_filter_search).getActionView();
    }
}
