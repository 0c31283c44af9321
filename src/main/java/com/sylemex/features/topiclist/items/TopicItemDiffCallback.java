/*
 * Tells the list adapter how to match and compare topic items when a new list is submitted.
 */
package com.sylemex.features.topiclist.items;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

final class TopicItemDiffCallback extends DiffUtil.ItemCallback<TopicItem> {

  @Override
  public boolean areContentsTheSame(TopicItem oldItem, TopicItem newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    // Uses equals, so whether two items have the same content depends on TopicItem's equals.
    return Intrinsics.areEqual(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(TopicItem oldItem, TopicItem newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    // A matching id means the same row even if its content changed. areContentsTheSame then
    // decides whether that row gets rebound.
    return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
  }
}
