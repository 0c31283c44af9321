/*
 * Holds one author entry row as seven non-null strings, copied from an EntryModel or passed one by
 * one. Fields are final with getters only. equals and hashCode use all seven fields in the same
 * order, and AuthorEntryDiffCallback relies on that to spot content changes.
 */
package com.sylemex.features.author.entry;

import com.sylemex.repository.model.EntryModel;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorEntryUiModel {

    /**
     * Throws NullPointerException if model is null; otherwise a null from any getter is rejected
     * by the seven-argument constructor.
     */
    public AuthorEntryUiModel(EntryModel model) {
        this(
                model.getId(),
                model.getDate(),
                model.getContent(),
                model.getFavouriteCount(),
                model.getAuthor(),
                model.getTitle(),
                model.getTitleLink()
        );
    }

    /**
     * Checks the arguments in order and throws on the first null, naming it, so hashCode can call
     * hashCode on every field without its own null checks.
     */
    public AuthorEntryUiModel(String id, String date, String content, String favouriteCount, String author, String title, String titleLink) {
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

    private final String id;

    public final String getId() {
        return id;
    }

    private final String date;

    public final String getDate() {
        return date;
    }

    private final String content;

    public final String getContent() {
        return content;
    }

    private final String favouriteCount;

    public final String getFavouriteCount() {
        return favouriteCount;
    }

    private final String author;

    public final String getAuthor() {
        return author;
    }

    private final String title;

    public final String getTitle() {
        return title;
    }

    private final String titleLink;

    public final String getTitleLink() {
        return titleLink;
    }

    @Override
    public boolean equals(Object thatBase) {
        if (this == thatBase) return true;
        // Covers null too, since null is never an instance of any class.
        if (!(thatBase instanceof AuthorEntryUiModel)) return false;
        AuthorEntryUiModel that = (AuthorEntryUiModel) thatBase;
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(date, that.date)) return false;
        if (!Intrinsics.areEqual(content, that.content)) return false;
        if (!Intrinsics.areEqual(favouriteCount, that.favouriteCount)) return false;
        if (!Intrinsics.areEqual(author, that.author)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(titleLink, that.titleLink)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes in equals order with multiplier 31, so equal objects hash
        // equally; for example, an id hash of 1 and a date hash of 2 give 31 * 1 + 2 = 33 after
        // the next line. Overflow simply wraps in int arithmetic.
        int result = id.hashCode();
        result = 31 * result + date.hashCode();
        result = 31 * result + content.hashCode();
        result = 31 * result + favouriteCount.hashCode();
        result = 31 * result + author.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + titleLink.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints each field as name=value under the label AuthorEntryItemUIModel.
        return "AuthorEntryItemUIModel(" +
                "id=" + id +
                ", date=" + date +
                ", content=" + content +
                ", favouriteCount=" + favouriteCount +
                ", author=" + author +
                ", title=" + title +
                ", titleLink=" + titleLink +
                ")";
    }

}
