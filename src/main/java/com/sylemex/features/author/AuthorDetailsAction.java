/*
 * Defines the messages the author details screen passes on: four kinds carry one String and
 * EntryActionRequest wraps an EntryAction from the entry list. Each value is final and read back
 * only through its getter, so an action cannot change after it is built.
 */
package com.sylemex.features.author;

import com.sylemex.features.entrylist.adapter.EntryAction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Actions the author screen can send. The four string kinds store their value as given.
 * EntryActionRequest is the only kind that passes its argument to Intrinsics.checkNotNullParameter first.
 */
public abstract class AuthorDetailsAction {
    public static final class LoadEntriesAction extends AuthorDetailsAction {

        public LoadEntriesAction(String value) {
            this.value = value;
        }

        private final String value;

        public final String getValue() {
            return value;
        }
    }

    public static final class LoadFavouritesAction extends AuthorDetailsAction {

        public LoadFavouritesAction(String value) {
            this.value = value;
        }

        private final String value;

        public final String getValue() {
            return value;
        }
    }

    public static final class LoadMoreEntriesAction extends AuthorDetailsAction {

        public LoadMoreEntriesAction(String value) {
            this.value = value;
        }

        private final String value;

        public final String getValue() {
            return value;
        }
    }

    public static final class LoadMoreFavouritesAction extends AuthorDetailsAction {

        public LoadMoreFavouritesAction(String value) {
            this.value = value;
        }

        private final String value;

        public final String getValue() {
            return value;
        }
    }

    public static final class EntryActionRequest extends AuthorDetailsAction {

        /**
         * Throws an exception naming entryAction when given null, so getEntryAction never returns
         * null.
         */
        public EntryActionRequest(EntryAction entryAction) {
            Intrinsics.checkNotNullParameter(entryAction, "entryAction");
            this.entryAction = entryAction;
        }

        private final EntryAction entryAction;

        public final EntryAction getEntryAction() {
            return entryAction;
        }

    }

    /**
     * Private, so the nested kinds can call it directly; outside code can reach it only through
     * the marker constructor below.
     */
    private AuthorDetailsAction() {
    }

    /**
     * The marker argument is never read; this constructor only delegates to the private one, so it
     * adds no behaviour.
     */
    public AuthorDetailsAction(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
