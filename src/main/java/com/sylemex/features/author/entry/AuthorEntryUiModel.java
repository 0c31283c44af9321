package com.sylemex.features.author.entry;

import com.sylemex.repository.model.EntryModel;

import h.y.c.l_2;

/**
 * An immutable row for one entry. Every field is text, favouriteCount included.
 */
public final class AuthorEntryUiModel {

    public AuthorEntryUiModel(EntryModel model) {
        // All seven parameters are Strings, so a swapped argument here would still compile. Keep
        // this order in step with the constructor below.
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

    public AuthorEntryUiModel(String id, String date, String content, String favouriteCount, String author, String title, String titleLink) {
        l_2.e(id, "id");
        l_2.e(date, "date");
        l_2.e(content, "content");
        l_2.e(favouriteCount, "favouriteCount");
        l_2.e(author, "author");
        l_2.e(title, "title");
        l_2.e(titleLink, "titleLink");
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
        if (!(thatBase instanceof AuthorEntryUiModel)) return false;
        AuthorEntryUiModel that = (AuthorEntryUiModel) thatBase;
        if (!l_2.a(id, that.id)) return false;
        if (!l_2.a(date, that.date)) return false;
        if (!l_2.a(content, that.content)) return false;
        if (!l_2.a(favouriteCount, that.favouriteCount)) return false;
        if (!l_2.a(author, that.author)) return false;
        if (!l_2.a(title, that.title)) return false;
        if (!l_2.a(titleLink, that.titleLink)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hash over the same seven fields, in the same order as equals. For example, id hash 1 and
        // date hash 2 give 31*1+2 = 33 before content is added. A null field throws
        // NullPointerException here.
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
