package com.sylemex.features.favourites.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * areItemsTheSame looks only at the link, while areContentsTheSame takes the whole item, so title or
 * id changes are seen only by areContentsTheSame.
 */
final class FavouriteTopicDiffCallback extends DiffUtil.ItemCallback<FavouriteTopicItem> {
  @Override
  public boolean areContentsTheSame(FavouriteTopicItem oldItem, FavouriteTopicItem newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    return Intrinsics.areEqual(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(FavouriteTopicItem oldItem, FavouriteTopicItem newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    return Intrinsics.areEqual(oldItem.getLink(), newItem.getLink());
  }
}
