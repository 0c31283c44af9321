/*
 * Immutable holder for one topic row. equals compares the three strings with the null-tolerant
 * Intrinsics.areEqual and stops at the first difference. hashCode combines the same three fields,
 * so it needs all of them non-null, because it calls hashCode on each one directly.
 */
package com.sylemex.features.topiclist.items;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for one topic row: the title, the entry count shown beside it and the id (the topic's
 * path) by which it is opened. Equality and hash cover all three fields, which the diff callback
 * relies on.
 */
public final class TopicItem {

  private final String title;
  private final String entryCount;
  private final String id;

  public TopicItem(String title, String entryCount, String id) {
    this.title = title;
    this.entryCount = entryCount;
    this.id = id;
  }
  public final String getEntryCount() {
    return this.entryCount;
  }
  public final String getId() {
    return this.id;
  }
  public final String getTitle() {
    return this.title;
  }

  @Override
  public boolean equals(Object other) {
    // A reference to the same object is equal without comparing any field.
    if (this == other) {
      return true;
    }
    // instanceof is also false for null, so equals(null) returns false.
    if (!(other instanceof TopicItem)) {
      return false;
    }
    TopicItem o = (TopicItem) other;
    if (!Intrinsics.areEqual(title, o.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(entryCount, o.entryCount)) {
      return false;
    }
    if (!Intrinsics.areEqual(id, o.id)) {
      return false;
    }
    return true;
  }
  /**
   * Worked example: title "a" (97), entryCount "1" (49) and id "b" (98) give (97*31+49)*31+98 =
   * 94834. Larger values wrap around on int overflow.
   */
  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal items hash alike.
    return ((title.hashCode() * 31 + entryCount.hashCode()) * 31 + id.hashCode());
  }
}
