/*
 * Immutable row data for one entry, held as five strings, with value equality so the diff callback
 * can compare whole rows.
 */
package com.sylemex.features.entrylist.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class EntryItemUiModel {
    private final String author;
    private final String content;
    private final String date;
    /**
     * The favourite count is a String, so it is displayed and compared as text, not as a number.
     */
    private final String favouriteCount;
    private final String id;

    /**
     * All five arguments must be non-null and a null throws here. This is what lets hashCode call
     * each field's hashCode directly.
     */
    public EntryItemUiModel(String id, String date, String content, String author, String favouriteCount) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(favouriteCount, "favouriteCount");
        this.id = id;
        this.date = date;
        this.content = content;
        this.author = author;
        this.favouriteCount = favouriteCount;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getFavouriteCount() {
        return this.favouriteCount;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another EntryItemUiModel can be equal. Fields are compared in the order id, date,
        // content, author, favouriteCount, and the method returns at the first difference.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntryItemUiModel)) {
            return false;
        }
        EntryItemUiModel entryItemUiModel = (EntryItemUiModel) obj;
        if (!Intrinsics.areEqual(this.id, entryItemUiModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, entryItemUiModel.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, entryItemUiModel.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, entryItemUiModel.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favouriteCount, entryItemUiModel.favouriteCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier 31 in the same order equals uses, so equal
        // models hash alike. Integer overflow wraps silently, which does no harm in a hash.
        return (((((((this.id.hashCode() * 31) + this.date.hashCode()) * 31) + this.content.hashCode()) * 31) + this.author.hashCode()) * 31) + this.favouriteCount.hashCode();
    }

    @Override
    public String toString() {
        // The output includes the full content text, so it can be long.
        return "EntryItemUIModel(id=" + this.id + ", date=" + this.date + ", content=" + this.content + ", author=" + this.author + ", favouriteCount=" + this.favouriteCount + ')';
    }
}
