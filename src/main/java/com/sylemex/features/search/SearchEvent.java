/*
 * User actions on the search screen that are sent to SearchViewModel. A text change carries the
 * query, while opening and removing carry the adapter item acted on. The private constructor
 * limits subclasses to the three nested types.
 */
package com.sylemex.features.search;

import androidx.annotation.NonNull;

import com.sylemex.features.search.adapter.SearchItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchEvent {

    private SearchEvent() { }

    public static final class SearchTextChanged extends SearchEvent {

        @NonNull private final String text;

        public SearchTextChanged(@NonNull String text) {
            // Rejects null at construction, so getText always returns a non-null string, though it
            // may be empty.
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        @NonNull
        public final String getText() {
            return text;
        }
    }

    public static final class ItemOpened extends SearchEvent {

        @NonNull private final SearchItem model;

        public ItemOpened(@NonNull SearchItem model) {
            // Rejects null just as ItemRemoved does; the model is the item tapped in the adapter.
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }

        public final SearchItem getModel() {
            return model;
        }
    }

    public static final class ItemRemoved extends SearchEvent {

        /**
         * Never null. It is the item whose remove action was used in the adapter.
         */
        @NonNull private final SearchItem model;

        public ItemRemoved(@NonNull SearchItem model) {
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }

        public final SearchItem getModel() {
            return model;
        }
    }

}
