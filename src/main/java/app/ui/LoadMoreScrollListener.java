/*
 * Triggers paging in a RecyclerView list. On a downward scroll near the end of the list it calls
 * the load-more callback once, then stays quiet until the owner calls setLoading(false).
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private final Function0<Unit> loadMoreListener;
    private boolean loading;
    private int totalItemCount;
    private int lastVisibleItem;
    private int visibleThreshold;
    private final LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(Function0<Unit> loadMoreListener, LinearLayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(loadMoreListener, "loadMoreListener");
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        this.loadMoreListener = loadMoreListener;
        this.layoutManager = layoutManager;
        this.visibleThreshold = 10;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        if(dy <= 0) return;

        this.totalItemCount = this.layoutManager.getItemCount();
        this.lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();

        // Fires once the last visible position is within visibleThreshold of the item count. With
        // 50 items and a threshold of 10, position 40 fires (50 > 50 is false), but position 39
        // does not (50 > 49).
        if (this.loading || this.totalItemCount > this.lastVisibleItem + this.visibleThreshold) {
            return;
        }

        this.loadMoreListener.invoke();
        // Set after the callback returns, so the owner must clear the flag later, once the page
        // has arrived; a setLoading(false) made inside the callback is overwritten here.
        this.loading = true;
    }

    /**
     * @param loading the loading to set
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
