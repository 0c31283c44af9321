/*
 * Immutable value pairing a list of EntryModel items with an int page number. equals, hashCode and
 * toString all use both fields, so two results with equal lists and the same page compare equal.
 */
package com.sylemex.repository.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class AuthorEntriesResult {
    @NotNull
    private final List<EntryModel> entries;
    private final int page;

    /**
     * A null entries list is rejected by checkNotNullParameter. The list is stored as given, not
     * copied, so later changes the caller makes to it show through getEntries.
     */
    public AuthorEntriesResult(@NotNull List<EntryModel> entries, int page) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
        this.page = page;
    }

    @NotNull
    public final List<EntryModel> getEntries() {
        return this.entries;
    }

    public final int getPage() {
        return this.page;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthorEntriesResult)) {
            return false;
        } else {
            AuthorEntriesResult that = (AuthorEntriesResult)other;
            if (!Intrinsics.areEqual(this.entries, that.entries)) {
                return false;
            } else {
                return this.page == that.page;
            }
        }
    }

    public int hashCode() {
        int result = this.entries.hashCode();
        // Standard 31-multiplier combination: for an entries hash of 5 and page 2 the result is
        // 5*31+2 = 157.
        return result * 31 + this.page;
    }

    @NotNull
    public String toString() {
        return "AuthorEntriesResult(entries=" + this.entries + ", page=" + this.page + ")";
    }
}
