/*
 * Checks FavouritesStore's list order, removal and persistence, and how it reads stored JSON. Each
 * test uses the Robolectric application context, so stores built in one test share the same
 * SharedPreferences.
 */
package app.repository.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylemex.repository.model.FavouriteTopic;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules: newest first, remove drops the first equal topic, the list is stored; empty/absent/"null" JSON -> empty. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void addsNewestFirstAndRemovesTheFirstEqual() throws Exception {
        FavouriteTopic cat = new FavouriteTopic("kedi besleme", "kedi-besleme--1", "1");
        // The third field may be null.
        FavouriteTopic tea = new FavouriteTopic("sabah kahvesi", "sabah-kahvesi--2", null);
        FavouritesStore store = new FavouritesStore(context);
        store.addFavourite(cat);
        store.addFavourite(tea);
        // The third add is equal to cat but is a new instance. It goes to the front and duplicates
        // are kept, giving [cat, tea, cat].
        assertEquals(List.of(cat, tea, cat), store.addFavourite(new FavouriteTopic("kedi besleme", "kedi-besleme--1", "1")));
        // Removal by equality drops only the front copy, leaving [tea, cat].
        assertEquals(List.of(tea, cat), store.removeFavourite(cat));
        // A new store on the same context reads the list written by the first store.
        assertEquals(List.of(tea, cat), new FavouritesStore(context).getFavourites());
    }

    @Test
    public void emptyAbsentOrNullJsonGivesNoFavourites() throws Exception {
        FavouritesStore store = new FavouritesStore(context);
        assertTrue(store.getFavourites().isEmpty());
        // The file and key must match the ones the store uses for this write to reach it. Mode 0
        // is MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("eksi_favourites", 0);
        for (String json : new String[] {"", "null"}) {
            // commit writes synchronously, so getFavourites on the next line sees the new value.
            prefs.edit().putString("favourites", json).commit();
            assertTrue(json, store.getFavourites().isEmpty());
        }
    }
}
