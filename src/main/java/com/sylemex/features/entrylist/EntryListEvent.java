/*
 * Events the entry list screen sends to its view model: paging to the first, previous, next or
 * last page, refresh, share, toggling the favourite, a mode change, a tapped entry action, and a
 * load request. Events with no data are single shared instances, so identity and equals give the
 * same answer for them. Events that carry data are new objects each time.
 */
package com.sylemex.features.entrylist;

import com.sylemex.features.entrylist.adapter.EntryAction;

import kotlin.jvm.internal.Intrinsics;

public abstract class EntryListEvent {

    /**
     * The private constructor lets only the nested classes here extend EntryListEvent, so a
     * handler that covers every nested class covers every event.
     */
    private EntryListEvent() {

    }

    public static final class FirstPage extends EntryListEvent {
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
            // Rejecting null here makes a missing mode throw when the event is built, not later
            // when the view model reads it.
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
            // The action must be non-null, for example one returned by parseEntryAction for a
            // tapped link.
            Intrinsics.checkNotNullParameter(entryAction, "entryAction");
            this.entryAction = entryAction;
        }

        public final EntryAction getEntryAction() {
            return entryAction;
        }
    }

    /**
     * Unlike the other events that carry data, nothing here is null-checked, so link, mode, id
     * and title may each be null.
     */
    public static final class Load extends EntryListEvent {
        private final String link;
        private final EntryListMode mode;
        private final String id;
        private final String title;

        public Load(String link, EntryListMode mode, String id, String title) {
            super();
            this.link = link;
            this.mode = mode;
            this.id = id;
            this.title = title;
        }

        public final String getId() {
            return id;
        }

        public final String getLink() {
            return link;
        }

        public final EntryListMode getMode() {
            return mode;
        }

        public final String getTitle() {
            return title;
        }
    }

    /**
     * None of the paging events carries a page number, so whoever handles them has to track the
     * current page itself.
     */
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

    /**
     * Share and ToggleFavourite name no topic, so the receiver has to take the topic from its own
     * state.
     */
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
