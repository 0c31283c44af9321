/*
 * Immutable record of a single entry: id, date, content, author and favourite count, all kept as
 * non-null strings exactly as supplied. Nothing here parses the date or the count, so any format
 * the caller provides is kept verbatim. Two entries are equal only when every one of the five
 * strings matches.
 */
package com.sylemex.repository.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Entry {
    @NotNull
    private final String id;
    @NotNull
    private final String date;
    @NotNull
    private final String content;
    @NotNull
    private final String author;
    /**
     * Stored as text, not a number, so comparing or sorting by this field with String methods is
     * lexical rather than numeric.
     */
    @NotNull
    private final String favouriteCount;

    /**
     * Each argument is null-checked in parameter order before any field is assigned, so a failing
     * call never yields a partly built object.
     */
    public Entry(@NotNull String id,
                 @NotNull String date,
                 @NotNull String content,
                 @NotNull String author,
                 @NotNull String favouriteCount) {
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

    @NotNull
    public final String getAuthor() {
        return this.author;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final String getDate() {
        return this.date;
    }

    @NotNull
    public final String getFavouriteCount() {
        return this.favouriteCount;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Entry)) {
            return false;
        } else {
            Entry that = (Entry)other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, that.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, that.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.author, that.author)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.favouriteCount, that.favouriteCount);
            }
        }
    }

    /**
     * Combines all five string hashes with multiplier 31 in field order, covering exactly the
     * fields compared in equals so equal entries always hash alike.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.date.hashCode();
        result = result * 31 + this.content.hashCode();
        result = result * 31 + this.author.hashCode();
        return result * 31 + this.favouriteCount.hashCode();
    }

    @NotNull
    public String toString() {
        return "Entry(id=" + this.id + ", date=" + this.date + ", content=" + this.content + ", author=" + this.author + ", favouriteCount=" + this.favouriteCount + ")";
    }
}
