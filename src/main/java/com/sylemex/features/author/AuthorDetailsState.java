/*
 * Describes what the author details screen shows: Loading, Error, or Loaded with the entry rows as
 * AuthorEntryUiModel items.
 */
package com.sylemex.features.author;

import com.sylemex.features.author.entry.AuthorEntryUiModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Screen state. Error and Loading are single shared instances, so identity comparison works for
 * them. Only Loaded carries data.
 */
public abstract class AuthorDetailsState {
    public static final class Error extends AuthorDetailsState {
        public static final Error INSTANCE = new Error();

        private Error() {
        }
    }

    public static final class Loading extends AuthorDetailsState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    public static final class Loaded extends AuthorDetailsState {

        /**
         * Throws naming items when given null; the list reference is stored as given, so later
         * changes to that list show through getItems.
         */
        public Loaded(List<AuthorEntryUiModel> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        private final List<AuthorEntryUiModel> items;

        public final List<AuthorEntryUiModel> getItems() {
            return items;
        }

    }

    private AuthorDetailsState() {
    }

    /**
     * Ignores the marker and delegates to the private constructor.
     */
    public AuthorDetailsState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
