/*
 * Immutable row model shared by live search results and saved history entries, holding a title, a
 * link and a flag for which source it came from. The flag drives the row's styling and icons and
 * takes part in equality, so a history entry and a result with the same title and link are not
 * equal.
 */
package com.sylemex.features.search.adapter;

import com.sylemex.features.search.history.SearchHistoryItem;
import com.sylemex.repository.model.SearchResult;

import kotlin.jvm.internal.Intrinsics;

public final class SearchItem {
    private final String link;
    private final String title;
    private final boolean isHistoryItem;

    /**
     * A search result's path becomes the link, and the entry is marked as not from history.
     */
    public SearchItem(SearchResult item) {
        this(item.getTitle(), item.getPath(), false);
    }

    /**
     * History entries keep their stored link and are marked as from history.
     */
    public SearchItem(SearchHistoryItem item) {
        this(item.getTitle(), item.getLink(), true);
    }

    public SearchItem(String title, String link, boolean isHistoryItem) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(link, "link");
        this.link = link;
        this.title = title;
        this.isHistoryItem = isHistoryItem;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isHistoryItem() {
        return this.isHistoryItem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchItem)) {
            return false;
        }
        SearchItem that = (SearchItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, that.link)) {
            return false;
        }
        if (this.isHistoryItem != that.isHistoryItem) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal items hash alike; the flag adds 1 when
        // set and 0 otherwise.
        int result = this.title.hashCode();
        result = 31 * result + this.link.hashCode();
        result = 31 * result + (this.isHistoryItem ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchItem(" + "title=" + this.title + ", link=" + this.link + ", isHistoryItem=" + this.isHistoryItem
                + ')';
    }
}
