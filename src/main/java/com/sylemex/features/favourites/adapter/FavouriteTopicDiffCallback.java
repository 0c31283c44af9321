package com.sylemex.features.favourites.adapter;

import androidx.recyclerview.widget.DiffUtil;

import h.y.c.l_2;

/**
 * b looks only at the link, while a takes the whole item, so title or id changes are seen only by
 * a.
 */
final class FavouriteTopicDiffCallback extends DiffUtil.ItemCallback<FavouriteTopicItem> {
  @Override
  public boolean a(FavouriteTopicItem oldItem, FavouriteTopicItem newItem) {
    l_2.e(oldItem, "oldItem");
    l_2.e(newItem, "newItem");
    return l_2.a(oldItem, newItem);
  }

  @Override
  public boolean b(FavouriteTopicItem oldItem, FavouriteTopicItem newItem) {
    l_2.e(oldItem, "oldItem");
    l_2.e(newItem, "newItem");
    return l_2.a(oldItem.getLink(), newItem.getLink());
  }
}
