/*
 * Tests SearchHistoryStore through two instances built on the same application context, so what
 * one writes the other must read. SearchHistoryItemJsonAdapter is tested directly on JSON strings.
 */
package com.sylemex.features.search.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search history: newest first, no repeats, removal, kept as JSON across store instances. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryStoreTest {
    private static final SearchHistoryItem A = new SearchHistoryItem("kedi besleme", "kedi+besleme");
    /**
     * B's link is percent-encoded while A's uses '+', so the two links take different forms.
     */
    private static final SearchHistoryItem B = new SearchHistoryItem("yüzme", "y%C3%BCzme");

    @Test
    public void newestFirstWithoutRepeatsAndRemoval() throws Exception {
        SearchHistoryStore store = new SearchHistoryStore(RuntimeEnvironment.getApplication());
        assertEquals(List.of(), store.getHistory());
        store.addToHistory(A);
        store.addToHistory(B);
        // Adding A again moves it to the front without a copy: [A] then [B, A] then [A, B]. The
        // call returns the new list.
        assertEquals(List.of(A, B), store.addToHistory(A));
        // A fresh store reading the same list shows that the history is persisted, not only kept
        // in memory.
        assertEquals(List.of(A, B), new SearchHistoryStore(RuntimeEnvironment.getApplication()).getHistory());
        assertEquals(List.of(B), store.removeFromHistory(A));
        // Removing an item that is already gone is no error and returns the list unchanged.
        assertEquals(List.of(B), store.removeFromHistory(A));
        assertEquals(List.of(B), store.getHistory());
    }

    @Test
    public void itemAdapterNeedsTitleAndLinkAndSkipsOtherKeys() throws Exception {
        SearchHistoryItemJsonAdapter adapter = new SearchHistoryItemJsonAdapter(new Moshi.Builder().build());
        // The unknown "count" key is skipped.
        assertEquals(A, adapter.fromJson("{\"count\":3,\"title\":\"kedi besleme\",\"link\":\"kedi+besleme\"}"));
        // Written JSON holds only title then link.
        assertEquals("{\"title\":\"kedi besleme\",\"link\":\"kedi+besleme\"}", adapter.toJson(A));
        // A missing link and a null title are both rejected with JsonDataException.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"title\":\"kedi besleme\"}"));
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"title\":null,\"link\":\"x\"}"));
    }
}
