/*
 * Shows one favourite topic row: bind stores the item and writes its title into the item layout,
 * and a click anywhere on the row calls the shared click listener with the item most recently
 * bound. The holder can inflate its own layout from the parent when it is built through the
 * defaulting constructor.
 */
package com.sylemex.features.favourites.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemTopicBinding;
import app.ui.extensions.LayoutInflaterKt;
import app.ui.extensions.ViewVisibilityKt;

import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder for favourite topic item
 */
public final class FavouriteTopicViewHolder extends RecyclerView.ViewHolder {
  private final Function1<FavouriteTopicItem, Unit> clickListener;
  private final ItemTopicBinding binding;

  private FavouriteTopicItem model;

  public FavouriteTopicViewHolder(
      ViewGroup parent,
      Function1<? super FavouriteTopicItem, Unit> clickListener,
      ItemTopicBinding binding
  ) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.clickListener = (Function1<FavouriteTopicItem, Unit>) clickListener;
    this.binding = binding;

    itemView.setOnClickListener(v -> notifyClick());
  }

  /**
   * Bit 4 of mask marks binding as defaulted: the adapter passes null with mask 4, 4 & 4 is
   * non-zero, so a new layout is inflated with an inflater obtained from parent and is not
   * attached to parent.
   */
  public FavouriteTopicViewHolder(ViewGroup parent,
      Function1 clickListener,
      ItemTopicBinding binding,
      int mask, DefaultConstructorMarker marker) {
    this(parent, clickListener, (mask & 4) != 0 ?
        ItemTopicBinding.inflate(LayoutInflaterKt.inflaterFrom(parent), parent, false)
    : binding);
  }

  private void notifyClick() {
    clickListener.invoke(model);
  }

  public void bind(FavouriteTopicItem model) {
    Intrinsics.checkNotNullParameter(model, "model");
    this.model = model;

    binding.topicTitle.setText(model.getTitle());
    // The entry count view is passed to setVisibleOrGone with false on every bind, whatever the
    // item holds.
    MaterialTextView textViewEntryCount = binding.entryCount;
    Intrinsics.checkNotNullExpressionValue(textViewEntryCount, "binding.textViewEntryCount");
    ViewVisibilityKt.setVisibleOrGone$default(textViewEntryCount, false, false, 2, null);
  }
}
