/*
 * Immutable pair of a title and a path, both required non-null strings, with equals, hashCode and
 * toString covering both fields.
 */
package com.sylemex.repository.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchResult {
    @NotNull
    private final String title;
    @NotNull
    private final String path;

    /**
     * Title is checked before path, so a call with both null reports title. Neither value is
     * trimmed or validated beyond the null check.
     */
    public SearchResult(@NotNull String title, @NotNull String path) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        this.title = title;
        this.path = path;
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
        } else if (!(other instanceof SearchResult)) {
            return false;
        } else {
            SearchResult that = (SearchResult)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.path, that.path);
            }
        }
    }

    public int hashCode() {
        int result = this.title.hashCode();
        // For a title hash of 3 and a path hash of 4 the result is 3*31+4 = 97.
        return result * 31 + this.path.hashCode();
    }

    @NotNull
    public String toString() {
        return "SearchResult(title=" + this.title + ", path=" + this.path + ")";
    }
}
