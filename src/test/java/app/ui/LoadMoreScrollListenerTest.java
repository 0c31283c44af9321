/*
 * Drives LoadMoreScrollListener by hand with a layout manager that reports 50 items and a settable
 * last visible position, and counts how often the load callback runs.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreScrollListenerTest {
    /**
     * Number of times the load callback has run; the lambda passed to the listener increments it.
     */
    private int calls;
    /**
     * Last visible position that the stubbed manager reports; it is set before each onScrolled
     * call.
     */
    private int last;

    @Test
    public void asksOnceWithinTenOfTheEndUntilUnlocked() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override public int getItemCount() { return 50; }
            @Override public int findLastVisibleItemPosition() { return last; }
        };
        LoadMoreScrollListener listener = new LoadMoreScrollListener(() -> { calls++; return Unit.INSTANCE; }, manager);
        RecyclerView list = new RecyclerView(context);
        // With 50 items, position 39 does not trigger a load and position 40 does, so the
        // threshold lies exactly between them.
        last = 39;
        listener.onScrolled(list, 0, 5);
        assertEquals(0, calls);
        last = 40;
        listener.onScrolled(list, 0, -5);
        assertEquals("scrolling up never asks", 0, calls);
        listener.onScrolled(list, 0, 5);
        // The second downward scroll does not ask again, because the listener stays in its loading
        // state after the first request.
        listener.onScrolled(list, 0, 5);
        assertEquals("asked once while loading", 1, calls);
        // Only clearing the loading flag re-enables the callback, so whoever receives the load
        // request must call setLoading(false) once the page has arrived.
        listener.setLoading(false);
        listener.onScrolled(list, 0, 5);
        assertEquals(2, calls);
    }
}
