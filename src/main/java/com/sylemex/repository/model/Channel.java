/*
 * Value type for one channel row. The constructor rejects a null for any field, so the getters,
 * equals, hashCode and toString use the fields without null checks. Equality and the hash both
 * cover title, subtitle and path, in that order.
 */
package com.sylemex.repository.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * One channel of the channel list: its name, its description and its path, all required.
 */
public final class Channel {
    @NotNull
    private final String title;
    @NotNull
    private final String subtitle;
    @NotNull
    private final String path;

    public Channel(@NotNull String title, @NotNull String subtitle, @NotNull String path) {
        // Each check throws with the parameter's name, so a null is reported at construction
        // rather than later in hashCode.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(path, "path");
        this.title = title;
        this.subtitle = subtitle;
        this.path = path;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @NotNull
    public final String getSubtitle() {
        return this.subtitle;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * Compares field by field and returns at the first mismatch. Two channels are equal only when
     * all three strings match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Channel)) {
            return false;
        } else {
            Channel that = (Channel)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.path, that.path);
            }
        }
    }

    /**
     * Computes title*31² + subtitle*31 + path over the strings' hashes, with int overflow
     * wrapping. These are the fields equals compares, so equal channels hash alike.
     */
    public int hashCode() {
        int result = this.title.hashCode();
        result = result * 31 + this.subtitle.hashCode();
        return result * 31 + this.path.hashCode();
    }

    @NotNull
    public String toString() {
        // Prints every field by name, e.g. "Channel(title=a, subtitle=b, path=c)".
        return "Channel(title=" + this.title + ", subtitle=" + this.subtitle + ", path=" + this.path + ")";
    }
}
