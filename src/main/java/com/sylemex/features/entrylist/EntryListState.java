/*
 * States the entry list screen renders. Loading and Error are shared singletons with no data.
 * Content holds one page of entries together with its title and page position. Favourite reports
 * whether the current topic is marked as a favourite.
 */
package com.sylemex.features.entrylist;

import com.sylemex.features.entrylist.adapter.EntryItemUiModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class EntryListState {

    /**
     * The private constructor closes the set of states to the nested classes below.
     */
    private EntryListState() {

    }

    public static final class Loading extends EntryListState {
        /**
         * Loading is one shared instance, so comparing against INSTANCE identifies it.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super();
        }
    }

    /**
     * Keeps the given entries list itself, so later changes the caller makes to it show through
     * here. page and pageCount are not range-checked.
     */
    public static final class Content extends EntryListState {
        private final String title;
        private final int page;
        private final int pageCount;
        private final List<EntryItemUiModel> entries;

        public Content(String title, int page, int pageCount, List<EntryItemUiModel> entries) {
            super();
            // Only title and entries are null-checked, and a null for either one throws here.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(entries, "entries");
            this.title = title;
            this.page = page;
            this.pageCount = pageCount;
            this.entries = entries;
        }

        public final int getPage() {
            return this.page;
        }

        public final List<EntryItemUiModel> getEntries() {
            return this.entries;
        }

        public final int getPageCount() {
            return this.pageCount;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    /**
     * Carries its own flag, so the one class covers both a favourite and a non-favourite topic.
     */
    public static final class Favourite extends EntryListState {
        private final boolean favourite;

        public Favourite(boolean favourite) {
            super();
            this.favourite = favourite;
        }

        public final boolean getFavourite() {
            return favourite;
        }
    }

    public static final class Error extends EntryListState {
        /**
         * Error carries no cause or message, only the fact that loading failed.
         */
        public static final Error INSTANCE = new Error();

        private Error() {
            super();
        }
    }

}
