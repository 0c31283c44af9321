/*
 * Immutable pair of a title and an id, both required non-null strings, compared and hashed by both
 * fields.
 */
package com.sylemex.repository.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TitleIdPair {
    @NotNull
    private final String title;
    @NotNull
    private final String id;

    public TitleIdPair(@NotNull String title, @NotNull String id) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(id, "id");
        this.title = title;
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TitleIdPair)) {
            return false;
        } else {
            TitleIdPair that = (TitleIdPair)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.id, that.id);
            }
        }
    }

    public int hashCode() {
        int result = this.title.hashCode();
        // Title contributes first with multiplier 31, so swapping the title and id values gives a
        // different hash.
        return result * 31 + this.id.hashCode();
    }

    @NotNull
    public String toString() {
        // The printed label is Debe rather than the class name, so log output for this type starts
        // with that word.
        return "Debe(title=" + this.title + ", id=" + this.id + ")";
    }
}
