/*
 * Tells DiffUtil how to compare channel rows: two models are the same row when their paths match,
 * and that row is unchanged only when all fields match.
 */
package com.sylemex.features.channels.list;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

final class ChannelDiffCallback extends DiffUtil.ItemCallback<ChannelItemUIModel> {

  public ChannelDiffCallback() {
  }

  // Compares the whole model.
  @Override
  public boolean areContentsTheSame(ChannelItemUIModel oldItem, ChannelItemUIModel newItem) {
    return Intrinsics.areEqual(oldItem, newItem);
  }

  // Compares the models by path.
  @Override
  public boolean areItemsTheSame(ChannelItemUIModel oldItem, ChannelItemUIModel newItem) {
    // Equal paths with a different title give one row whose contents changed, not a removal plus
    // an insertion.
    return Intrinsics.areEqual(oldItem.getPath(), newItem.getPath());
  }
}
