/*
 * The screen states that the search view model publishes: a shared loading singleton, or results
 * that carry the item list for the adapter. The private constructor restricts subclasses to these
 * two.
 */
package com.sylemex.features.search;

import androidx.annotation.NonNull;

import com.sylemex.features.search.adapter.SearchItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchState {

    private SearchState() {
    }

    public static final class SearchLoading extends SearchState {

        public static final SearchLoading INSTANCE = new SearchLoading();

        private SearchLoading() {
        }
        
    }

    public static final class SearchResults extends SearchState {

        @NonNull
        private final List<SearchItem> items;

        public SearchResults(@NonNull List<SearchItem> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            // The list is stored as passed, not copied, so later changes by the caller show
            // through getItems.
            this.items = items;
        }

        @NonNull
        public final List<SearchItem> getItems() {
            return items;
        }
    }
}
