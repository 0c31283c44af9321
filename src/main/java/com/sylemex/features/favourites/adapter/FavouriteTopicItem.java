/*
 * Holds a favourite topic's title, link and id for the favourites list, built either from a
 * repository FavouriteTopic or from the three strings, with value equality over all three fields
 * so list diffing can tell when a row's content changed.
 */
package com.sylemex.features.favourites.adapter;

import com.sylemex.repository.model.FavouriteTopic;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * A model object to represent favourite topic
 *
 */
public final class FavouriteTopicItem {

  /**
   * title is passed to Intrinsics.checkNotNullParameter, but link and id may be null; hashCode
   * gives a null link or id the value 0.
   */
  private final String title;
  private final String link;
  private final String id;

  /**
   * Objects.requireNonNull throws NullPointerException with message model before any getter runs
   * on a null model.
   */
  public FavouriteTopicItem(FavouriteTopic model) {
    this(Objects.requireNonNull(model, "model").getTitle(), model.getLink(), model
        .getId());
  }

  public FavouriteTopicItem(String title, String link, String id) {
    Intrinsics.checkNotNullParameter(title, "title");
    this.title = title;
    this.link = link;
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public String getLink() {
    return link;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FavouriteTopicItem)) {
      return false;
    }
    FavouriteTopicItem other = (FavouriteTopicItem) o;
    // Fields are compared in order title, link, id, and Intrinsics.areEqual treats two nulls as
    // equal.
    if (!Intrinsics.areEqual(title, other.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(link, other.link)) {
      return false;
    }
    if (!Intrinsics.areEqual(id, other.id)) {
      return false;
    }
    return true;
  }

  /**
   * Worked example: title a, with link and id null, gives 97, then 31*97+0 = 3007, then 31*3007+0
   * = 93217.
   */
  @Override
  public int hashCode() {
    int result = title.hashCode();
    result = 31 * result + (link == null ? 0 : link.hashCode());
    result = 31 * result + (id != null ? id.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FavouriteTopicUIModel(title=" + title + ", link=" + link + ", id=" + id + ")";
  }


}
