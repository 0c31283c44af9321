package com.sylemex.features.search.history;

import com.sylemex.features.search.adapter.SearchItem;

import e.c.a.e_2;
import e.c.a.g_2;

import h.y.c.l_2;

@g_2(generateAdapter=true)
public final class SearchHistoryItem {
    private final String link;
    private final String title;

    /**
     * The history flag is dropped; only title and link are kept.
     */
    public SearchHistoryItem(SearchItem item) {
        this(item.getTitle(), item.getLink());
    }

    public SearchHistoryItem(@e_2(name = "title") String title, @e_2(name = "link") String link) {
        l_2.e(title, "title");
        l_2.e(link, "link");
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
     * Returns a new item; this one is left unchanged.
     */
    public final SearchHistoryItem copy(@e_2(name = "title") String title, @e_2(name = "link") String link) {
        l_2.e(title, "title");
        l_2.e(link, "link");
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
        // Equality uses title and link only, which is what lets SearchHistoryStore find an entry
        // to move or remove.
        if (!l_2.a(this.title, that.title)) {
            return false;
        }
        if (!l_2.a(this.link, that.link)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.title.hashCode();
        final int n = 31;
        result = n * result + this.link.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SearchHistoryItem(title=" + this.title + ", link=" + this.link + ')';
    }
}
