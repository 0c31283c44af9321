/*
 * Immutable row model holding a channel's title, subtitle and path, built from a repository
 * Channel or from three strings. Its value equality over all three fields is what the diff
 * callback's content check relies on.
 */
package com.sylemex.features.channels.list;

import com.sylemex.repository.model.Channel;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelItemUIModel {

  private final String title;
  private final String subtitle;
  private final String path;

  public ChannelItemUIModel(Channel model) {
    this(model.getTitle(), model.getSubtitle(), model.getPath());
  }

  public ChannelItemUIModel(String title, String subtitle, String path) {
    this.title = title;
    this.subtitle = subtitle;
    this.path = path;
  }
  public final String getPath() {
    return this.path;
  }
  public final String getSubtitle() {
    return this.subtitle;
  }
  public final String getTitle() {
    return this.title;
  }

  @Override
  public boolean equals(Object other) {
    // Fields are checked in the order title, subtitle, path, stopping at the first mismatch;
    // Intrinsics.areEqual counts two nulls as equal.
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChannelItemUIModel)) {
      return false;
    }
    ChannelItemUIModel o = (ChannelItemUIModel) other;
    if (!Intrinsics.areEqual(title, o.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(subtitle, o.subtitle)) {
      return false;
    }
    if (!Intrinsics.areEqual(path, o.path)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    // Folds the three hashes as (title*31 + subtitle)*31 + path over the same fields equals
    // compares, so equal models hash alike.
    return ((title.hashCode() * 31 + subtitle.hashCode()) * 31 + path.hashCode());
  }

  @Override
  public String toString() {
    return "ChannelItemUIModel(" + "title=" + this.title + ", " + "subtitle=" +
        this.subtitle + ", " + "path=" + this.path + ")";
  }
}
