/*
 * Feeds a list of FavouriteTopicItem rows to a RecyclerView, with ListAdapter diffing list updates
 * through FavouriteTopicDiffCallback and every created holder getting the same click listener.
 */
package com.sylemex.features.favourites.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for favourite topic list
 */
public final class FavouriteTopicsAdapter extends ListAdapter<FavouriteTopicItem, FavouriteTopicViewHolder> {
  private final Function1<FavouriteTopicItem, Unit> clickListener;

  public FavouriteTopicsAdapter(Function1<? super FavouriteTopicItem, Unit> clickListener) {
    super(new FavouriteTopicDiffCallback());
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    this.clickListener = (Function1<FavouriteTopicItem, Unit>) clickListener;
  }

  @Override
  public void onBindViewHolder(FavouriteTopicViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // getItem reads from the list most recently applied by ListAdapter.
    FavouriteTopicItem model = getItem(position);
    Intrinsics.checkNotNullExpressionValue(model, "getItem(position)");
    holder.bind(model);
  }

  @Override
  public FavouriteTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // A null binding together with mask 4 makes the holder inflate its own item layout from
    // parent.
    return new FavouriteTopicViewHolder(parent, clickListener, null, 4, null);
  }
}
