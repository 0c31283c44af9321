/*
 * Immutable title and id for one list row, built either from a repository TitleIdPair or from two
 * strings. Both equals and hashCode use both fields, and the diff callback relies on equals to
 * decide whether a row's content changed.
 */
package com.sylemex.features.debelist.item;

import androidx.annotation.NonNull;

import com.sylemex.repository.model.TitleIdPair;

import kotlin.jvm.internal.Intrinsics;

public final class DebeItemUiModel {
    private final String title;
    private final String id;

    public DebeItemUiModel(TitleIdPair model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.title = model.getTitle();
        this.id = model.getId();
    }

    public DebeItemUiModel(String title, String id) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(id, "id");
        this.title = title;
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // The pattern test is false for null and for any other type, so both return false before
        // any field is read.
        if (!(other instanceof final DebeItemUiModel entry)) {
            return false;
        }

        return Intrinsics.areEqual(title, entry.title) && Intrinsics.areEqual(id, entry.id);
    }

    @Override
    public int hashCode() {
        // For example, a title hash of 2 and an id hash of 5 give 2 * 31 + 5 = 67. Models that are
        // equal under equals always produce the same value.
        return title.hashCode() * 31 + id.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "DebeItemUIModel(title=" + title + ", id=" + id + ")";
    }
}
