/*
 * Immutable value describing one page of a paged listing: a title, a path, the current page, the
 * total page count and the Entry items on that page. The constructor rejects null strings and
 * lists but stores the page numbers without any range check, so currentPage may exceed pageCount
 * or be negative if a caller passes such values. Equality and hashing cover all five fields.
 */
package com.sylemex.repository.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class EntriesResult {
    @NotNull
    private final String title;
    @NotNull
    private final String path;
    private final int currentPage;
    private final int pageCount;
    @NotNull
    private final List<Entry> entries;

    /**
     * The three reference arguments are checked in the order title, path, entries, so a call with
     * several nulls reports title first.
     */
    public EntriesResult(@NotNull String title,
                         @NotNull String path,
                         int currentPage,
                         int pageCount,
                         @NotNull List<Entry> entries) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.title = title;
        this.path = path;
        this.currentPage = currentPage;
        this.pageCount = pageCount;
        this.entries = entries;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    @NotNull
    public final List<Entry> getEntries() {
        return this.entries;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EntriesResult)) {
            return false;
        } else {
            EntriesResult that = (EntriesResult)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.path, that.path)) {
                return false;
            } else if (this.currentPage != that.currentPage) {
                return false;
            } else if (this.pageCount != that.pageCount) {
                return false;
            } else {
                return Intrinsics.areEqual(this.entries, that.entries);
            }
        }
    }

    /**
     * Fields are folded in declaration order with multiplier 31, and int arithmetic wraps on
     * overflow, which does no harm for a hash. Reordering these lines changes hash values but not
     * equality.
     */
    public int hashCode() {
        int result = this.title.hashCode();
        result = result * 31 + this.path.hashCode();
        result = result * 31 + this.currentPage;
        result = result * 31 + this.pageCount;
        return result * 31 + this.entries.hashCode();
    }

    @NotNull
    public String toString() {
        return "EntriesResult(title=" + this.title + ", path=" + this.path + ", currentPage=" + this.currentPage + ", pageCount=" + this.pageCount + ", entries=" + this.entries + ")";
    }
}
