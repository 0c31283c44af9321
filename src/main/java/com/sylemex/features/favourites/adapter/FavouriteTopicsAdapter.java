package com.sylemex.features.favourites.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import h.s;
import h.y.b.l_2;

/**
 * Adapter for favourite topic list
 */
public final class FavouriteTopicsAdapter extends ListAdapter<FavouriteTopicItem, FavouriteTopicViewHolder> {
  private final l_2<FavouriteTopicItem, s> clickListener;

  public FavouriteTopicsAdapter(l_2<? super FavouriteTopicItem, s> clickListener) {
    // Rows are matched and compared by FavouriteTopicDiffCallback.
    super(new FavouriteTopicDiffCallback());
    h.y.c.l_2.e(clickListener, "clickListener");
    this.clickListener = (l_2<FavouriteTopicItem, s>) clickListener;
  }

  @Override
  public void onBindViewHolder(FavouriteTopicViewHolder holder, int position) {
    h.y.c.l_2.e(holder, "holder");
    FavouriteTopicItem model = getItem(position);
    h.y.c.l_2.d(model, "getItem(position)");
    holder.bind(model);
  }

  @Override
  public FavouriteTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    h.y.c.l_2.e(parent, "parent");
    // Passing null with mask 4 makes the holder inflate its own binding from parent.
    return new FavouriteTopicViewHolder(parent, clickListener, null, 4, null);
  }
}
