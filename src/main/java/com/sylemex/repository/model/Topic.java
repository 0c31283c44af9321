/*
 * Value type for one topic-list row. The constructor rejects null for any of its three strings,
 * and equals and hashCode cover all three. Example: Topic("a", "3", "x") and Topic("a", "4", "x")
 * share an id but are unequal, because their entry counts differ.
 */
package com.sylemex.repository.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * One row of a topic list, all three fields required: the title; entryCount, the text of the
 * link's first inner element (where a topic list shows the entry count, "" when absent); and id,
 * the link without its leading '/' and query, e.g. "baslik--42", by which the entries are fetched.
 */
public final class Topic {
    @NotNull
    private final String title;
    @NotNull
    private final String entryCount;
    @NotNull
    private final String id;

    /**
     * Each checkNotNullParameter call throws with the parameter's name. An absent entry count must
     * therefore arrive as "", not null.
     */
    public Topic(@NotNull String title, @NotNull String entryCount, @NotNull String id) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(entryCount, "entryCount");
        Intrinsics.checkNotNullParameter(id, "id");
        this.title = title;
        this.entryCount = entryCount;
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getEntryCount() {
        return this.entryCount;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * Checks title, then entryCount, then id, and stops at the first difference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Topic)) {
            return false;
        } else {
            Topic that = (Topic)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.entryCount, that.entryCount)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.id, that.id);
            }
        }
    }

    /**
     * Equals title*31² + entryCount*31 + id over the strings' hashes. Overflow wraps within int.
     */
    public int hashCode() {
        int result = this.title.hashCode();
        result = result * 31 + this.entryCount.hashCode();
        return result * 31 + this.id.hashCode();
    }

    @NotNull
    public String toString() {
        // Names every field, e.g. "Topic(title=a, entryCount=, id=x)" when the count is empty.
        return "Topic(title=" + this.title + ", entryCount=" + this.entryCount + ", id=" + this.id + ")";
    }
}
