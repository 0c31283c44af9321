package com.sylemex.repository.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Immutable page of Topic items plus the page number it represents. The list is stored as passed,
 * and equality needs both an equal list and the same number.
 */
public final class TopicPage {
    @NotNull
    private final List<Topic> topics;
    private final int currentPage;

    public TopicPage(@NotNull List<Topic> topics, int currentPage) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.topics = topics;
        this.currentPage = currentPage;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    @NotNull
    public final List<Topic> getTopics() {
        return this.topics;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TopicPage)) {
            return false;
        } else {
            TopicPage that = (TopicPage)other;
            if (!Intrinsics.areEqual(this.topics, that.topics)) {
                return false;
            } else {
                return this.currentPage == that.currentPage;
            }
        }
    }

    public int hashCode() {
        int result = this.topics.hashCode();
        // For a list hash of 10 and page 3 this gives 10*31+3 = 313; an empty list still
        // contributes its own list hash.
        return result * 31 + this.currentPage;
    }

    @NotNull
    public String toString() {
        // Printed under the label Page, not the class name.
        return "Page(topics=" + this.topics + ", currentPage=" + this.currentPage + ")";
    }
}
