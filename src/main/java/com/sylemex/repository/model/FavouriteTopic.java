/*
 * Immutable JSON-mapped topic with a required title and an optional link and id. The @JsonClass
 * flag has Moshi use FavouriteTopicJsonAdapter for this class, and that adapter enforces a
 * non-null title while reading; link and id may be absent or null.
 */
package com.sylemex.repository.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@JsonClass(generateAdapter = true)
public final class FavouriteTopic {
    @NotNull
    private final String title;
    /**
     * May be null. equals treats two null links as equal, and hashCode counts a null link as 0.
     */
    private final String link;
    private final String id;

    public FavouriteTopic(@Json(name = "title") @NotNull String title,
                          @Json(name = "link") String link,
                          @Json(name = "id") String id) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.link = link;
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final String getLink() {
        return link;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    /**
     * Builds a fresh instance from the three arguments without reading this object's fields, so
     * every value must be passed explicitly; the title is null-checked again here.
     */
    @NotNull
    public final FavouriteTopic copy(@Json(name = "title") @NotNull String title, @Json(name = "link") String link, @Json(name = "id") String id) {
        Intrinsics.checkNotNullParameter(title, "title");
        return new FavouriteTopic(title, link, id);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FavouriteTopic)) {
            return false;
        } else {
            FavouriteTopic that = (FavouriteTopic)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.link, that.link)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.id, that.id);
            }
        }
    }

    /**
     * A null link or id contributes 0, so a topic with title hash T and both optional fields null
     * hashes to T*31*31.
     */
    public int hashCode() {
        int result = this.title.hashCode();
        result = result * 31 + (this.link != null ? this.link.hashCode() : 0);
        return result * 31 + (this.id != null ? this.id.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "FavouriteTopic(title=" + this.title + ", link=" + this.link + ", id=" + this.id + ")";
    }
}
