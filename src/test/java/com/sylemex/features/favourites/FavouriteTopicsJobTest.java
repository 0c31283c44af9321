/*
 * Starts from an empty favourites screen, stars and unstars topics through EntryListActivity's
 * favorite button, then reopens the favourites screen to check the order and what its rows start.
 * Stars persist between activities, so each star call's expected before-icon follows from the
 * calls made earlier.
 */
package com.sylemex.features.favourites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.state.Route;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.features.entrylist.EntryListActivity;
import com.sylemex.features.entrylist.EntryListMode;
import com.sylemex.widget.PlaceholderView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job: the star on a topic's entries keeps it as a favourite (newest first) or drops it; More's
 * favourite topics lists them, or says there are none, and opens a tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTopicsJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void starredTopicsAreListedNewestFirstAndOpen() throws Exception {
        TestSite.start();
        FavouriteTopicsActivity none = Robolectric.buildActivity(FavouriteTopicsActivity.class,
                new Route.FavouritesRoute().createIntent(app)).setup().visible().get();
        PlaceholderView placeholder = none.findViewById(R.id.placeholder_view);
        // With nothing stored, the placeholder shows EMPTY, and its only text is the
        // empty-favourites message.
        TestSite.waitFor("the empty state", () -> placeholder.getState() == PlaceholderView.ViewState.EMPTY);
        assertEquals(List.of(app.getString(R.string.empty_favourites_text)), TestSite.texts(placeholder));

        // Icons are compared by the resource they were created from, not by drawable object.
        int empty = R.drawable.ic_favorite_empty;
        int filled = R.drawable.ic_favorite_filled;
        // Traced: kedi besleme in POPULAR goes empty to filled, then entry 109 goes empty to
        // filled. The same kedi route then reads filled and is unstarred. Kedi besleme in NONE
        // mode is then starred again, which makes it the newest favourite.
        star(new Route.EntryListModeRoute("kedi besleme", "kedi-besleme--7101", EntryListMode.POPULAR), empty, filled);
        star(new Route.EntryListRoute("109"), empty, filled);
        star(new Route.EntryListModeRoute("kedi besleme", "kedi-besleme--7101", EntryListMode.POPULAR), filled, empty);
        star(new Route.EntryListModeRoute("kedi besleme", "kedi-besleme--7101", EntryListMode.NONE), empty, filled);

        FavouriteTopicsActivity favourites = Robolectric.buildActivity(FavouriteTopicsActivity.class,
                new Route.FavouritesRoute().createIntent(app)).setup().visible().get();
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        TestSite.waitFor("two favourites", () -> list.getChildCount() == 2);
        // Kedi besleme was starred last, so it comes before entry 109's topic, sabah kahvesi.
        assertEquals(List.of("kedi besleme", "sabah kahvesi"), TestSite.texts(list));
        list.getChildAt(0).performClick();
        Intent topic = shadowOf(favourites).getNextStartedActivity();
        assertEquals("kedi-besleme--7101", topic.getStringExtra("key_link"));
        // A topic starred in POPULAR or NONE reopens by its link in mode ALL.
        assertEquals(EntryListMode.ALL.ordinal(), topic.getIntExtra("key_mode", -1));
        list.getChildAt(1).performClick();
        Intent entry = shadowOf(favourites).getNextStartedActivity();
        assertEquals("109", entry.getStringExtra("key_id"));
        // A favourite saved from an entry reopens by id. That entry's star reads filled, and
        // tapping it removes the favourite.
        star(entry, filled, empty);
    }

    /** Opens the entries, waits for the star set from the store (`before`), taps it and waits for `after`. */
    private void star(Route.ActivityRoute route, int before, int after) throws InterruptedException {
        star(route.createIntent(app), before, after);
    }

    private void star(Intent intent, int before, int after) throws InterruptedException {
        // Only create runs here, so the star's drawable can be captured before start and resume
        // let any stored state arrive.
        ActivityController<EntryListActivity> controller = Robolectric.buildActivity(EntryListActivity.class, intent).create();
        ImageView star = controller.get().findViewById(R.id.favorite_button);
        Drawable unchecked = star.getDrawable();
        TextView page = controller.start().postCreate(null).resume().visible().get().findViewById(R.id.text_view_page_current);
        // Three conditions are needed. Page text shows the load finished. A drawable changed from
        // the create-time one shows the stored state was applied. The resource id must then equal
        // before, so the tap does not race the store.
        TestSite.waitFor("the star", () -> page.getText().length() > 0 && star.getDrawable() != unchecked && icon(star) == before);
        star.performClick();
        TestSite.waitFor("the star tapped", () -> icon(star) == after);
    }

    private static int icon(ImageView star) {
        // Robolectric's shadow reports the resource the drawable came from, such as
        // R.drawable.ic_favorite_filled.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }
}
