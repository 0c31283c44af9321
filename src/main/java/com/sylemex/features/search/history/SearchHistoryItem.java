/*
 * Persisted form of a history entry: a title and a link, without SearchItem's history flag,
 * serialized to JSON under the keys title and link. Equality and hashing use both fields, and the
 * history store relies on this to find an entry when moving or removing it.
 */
package com.sylemex.features.search.history;

import com.sylemex.features.search.adapter.SearchItem;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter=true)
public final class SearchHistoryItem {
    private final String link;
    private final String title;

    /**
     * Drops the item's history flag, so a result and a history entry with the same title and link
     * produce equal history items.
     */
    public SearchHistoryItem(SearchItem item) {
        this(item.getTitle(), item.getLink());
    }

    public SearchHistoryItem(@Json(name = "title") String title, @Json(name = "link") String link) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(link, "link");
        this.title = title;
        this.link = link;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns a new instance from the given values; this object is never changed.
     */
    public final SearchHistoryItem copy(@Json(name = "title") String title, @Json(name = "link") String link) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(link, "link");
        return new SearchHistoryItem(title, link);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchHistoryItem)) {
            return false;
        }
        SearchHistoryItem that = (SearchHistoryItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, that.link)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.title.hashCode();
        result = 31 * result + this.link.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SearchHistoryItem(title=" + this.title + ", link=" + this.link + ')';
    }
}
