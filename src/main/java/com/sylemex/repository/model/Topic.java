package com.sylemex.repository.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * One row of a topic list, all three fields required: the title; path, the text of the link's
 * first inner element (a topic list shows the topic's entry count there, "" when absent); and id,
 * the link without its leading '/' and query, e.g. "baslik--42", by which the entries are fetched.
 */
public final class Topic {
    @NotNull
    private final String title;
    @NotNull
    private final String path;
    @NotNull
    private final String id;

    public Topic(@NotNull String title, @NotNull String path, @NotNull String id) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(id, "id");
        this.title = title;
        this.path = path;
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return this.id;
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
        } else if (!(other instanceof Topic)) {
            return false;
        } else {
            Topic that = (Topic)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.path, that.path)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.id, that.id);
            }
        }
    }

    public int hashCode() {
        int result = this.title.hashCode();
        result = result * 31 + this.path.hashCode();
        return result * 31 + this.id.hashCode();
    }

    @NotNull
    public String toString() {
        return "Topic(title=" + this.title + ", path=" + this.path + ", id=" + this.id + ")";
    }
}
