/*
 * Value type for one entry listed outside its topic page. All seven fields are strings that the
 * constructor requires to be non-null, so later methods use them without checks. Equality and the
 * hash run over all seven fields in declaration order. AuthorEntriesParser builds these from an
 * author's page, one per topic header and entry.
 */
package com.sylemex.repository.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * One entry shown apart from its topic, as in an author's lists: the entry's fields as text, as
 * in Entry, with the title of its topic and the topic's link, e.g. "baslik--42".
 */
public final class EntryModel {
    /**
     * The entry's id as text, e.g. "282", taken from the entry element's data-id in
     * AuthorEntriesParserTest.
     */
    @NotNull
    private final String id;
    /**
     * The date exactly as the page shows it. Nothing here parses it, so ordering by date would
     * need parsing elsewhere.
     */
    @NotNull
    private final String date;
    /**
     * The entry body as HTML markup. Inner links are kept, as AuthorEntriesParserTest expects the
     * anchor to survive in the content.
     */
    @NotNull
    private final String content;
    /**
     * Text, not a number, so "4" compares as a string in equals. Arithmetic would need parsing
     * first.
     */
    @NotNull
    private final String favouriteCount;
    @NotNull
    private final String author;
    /**
     * The title of the topic the entry belongs to, not a title of the entry itself.
     */
    @NotNull
    private final String title;
    /**
     * In AuthorEntriesParserTest this is the topic's slug, "--", then the topic's id, e.g.
     * "eski-plaklar--7127".
     */
    @NotNull
    private final String titleLink;

    public EntryModel(@NotNull String id,
                      @NotNull String date,
                      @NotNull String content,
                      @NotNull String favouriteCount,
                      @NotNull String author,
                      @NotNull String title,
                      @NotNull String titleLink) {
        // Each check throws with the named parameter, so a missing field fails at construction and
        // not in hashCode or toString.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(favouriteCount, "favouriteCount");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(titleLink, "titleLink");
        this.id = id;
        this.date = date;
        this.content = content;
        this.favouriteCount = favouriteCount;
        this.author = author;
        this.title = title;
        this.titleLink = titleLink;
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

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getTitleLink() {
        return this.titleLink;
    }

    /**
     * Compares the seven fields in order and returns false at the first mismatch. Two entries with
     * the same id but different favourite counts are therefore unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EntryModel)) {
            return false;
        } else {
            EntryModel that = (EntryModel)other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, that.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, that.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.favouriteCount, that.favouriteCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.author, that.author)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.titleLink, that.titleLink);
            }
        }
    }

    /**
     * Folds the seven field hashes left to right, each step multiplying by 31 with int overflow
     * wrapping. It uses exactly the fields equals compares, so equal models hash alike.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.date.hashCode();
        result = result * 31 + this.content.hashCode();
        result = result * 31 + this.favouriteCount.hashCode();
        result = result * 31 + this.author.hashCode();
        result = result * 31 + this.title.hashCode();
        return result * 31 + this.titleLink.hashCode();
    }

    @NotNull
    public String toString() {
        // Includes the full content markup, so the string can be as long as the entry body.
        return "EntryModel(id=" + this.id + ", date=" + this.date + ", content=" + this.content + ", favouriteCount=" + this.favouriteCount + ", author=" + this.author + ", title=" + this.title + ", titleLink=" + this.titleLink + ")";
    }
}
