package com.sylemex.features.entrylist;

import com.sylemex.features.entrylist.adapter.EntryAction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closed set of screen events: the private constructor means only the nested classes below can
 * extend it, so a handler covering each nested class covers every event.
 */
public abstract class EntryListEvent {

    private EntryListEvent() {

    }

    public static final class FirstPage extends EntryListEvent {
        /**
         * Events without a payload are single shared instances, so identity and equality checks
         * agree for them.
         */
        public static final FirstPage INSTANCE = new FirstPage();

        private FirstPage() {
            super();
        }
    }

    public static final class Refresh extends EntryListEvent {
        public static final Refresh INSTANCE = new Refresh();


        private Refresh() {
            super();
        }
    }

    public static final class ModeChanged extends EntryListEvent {
        private final EntryListMode mode;

        public ModeChanged(EntryListMode mode) {
            super();
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.mode = mode;
        }

        public final EntryListMode getMode() {
            return mode;
        }
    }

    public static final class EntryActionClicked extends EntryListEvent {
        private final EntryAction entryAction;

        public EntryActionClicked(EntryAction entryAction) {
            super();
            Intrinsics.checkNotNullParameter(entryAction, "entryAction");
            this.entryAction = entryAction;
        }

        public final EntryAction getEntryAction() {
            return entryAction;
        }
    }

    /**
     * Unlike the other events that carry data, nothing here is null-checked, so title, mode, query
     * and page may each be null. page is a string here, while Content keeps it as an int.
     */
    public static final class Search extends EntryListEvent {
        private final String title;
        private final EntryListMode mode;
        private final String query;
        private final String page;

        public Search(String title, EntryListMode mode, String query, String page) {
            super();
            this.title = title;
            this.mode = mode;
            this.query = query;
            this.page = page;
        }

        public final String getQuery() {
            return query;
        }

        public final String getTitle() {
            return title;
        }

        public final EntryListMode getMode() {
            return mode;
        }

        public final String getPage() {
            return page;
        }
    }

    public static final class PreviousPage extends EntryListEvent {
        public static final PreviousPage INSTANCE = new PreviousPage();

        private PreviousPage() {
            super();
        }
    }

    public static final class LastPage extends EntryListEvent {
        public static final LastPage INSTANCE = new LastPage();

        private LastPage() {
            super();
        }
    }

    public static final class NextPage extends EntryListEvent {
        public static final NextPage INSTANCE = new NextPage();

        private NextPage() {
            super();
        }
    }

    public static final class Share extends EntryListEvent {
        public static final Share INSTANCE = new Share();

        private Share() {
            super();
        }
    }

    public static final class ToggleFavourite extends EntryListEvent {
        public static final ToggleFavourite INSTANCE = new ToggleFavourite();

        private ToggleFavourite() {
            super();
        }
    }

}
