package com.sylemex.features.favourites.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemTopicBinding;
import app.ui.extensions.LayoutInflaterKt;
import app.ui.extensions.ViewVisibilityKt;

import com.google.android.material.textview.MaterialTextView;

import h.s;
import h.y.b.l_2;
import h.y.c.g_2;

/**
 * ViewHolder for favourite topic item
 */
public final class FavouriteTopicViewHolder extends RecyclerView.ViewHolder {
  /**
   * One listener serves every item; notifyClick hands it whichever model was bound last.
   */
  private final l_2<FavouriteTopicItem, s> clickListener;
  private final ItemTopicBinding binding;

  /**
   * Set only by bind; a click before the first bind passes null to clickListener.
   */
  private FavouriteTopicItem model;

  public FavouriteTopicViewHolder(
      ViewGroup parent,
      l_2<? super FavouriteTopicItem, s> clickListener,
      ItemTopicBinding binding
  ) {
    super(binding.getRootView());
    h.y.c.l_2.e(parent, "parent");
    h.y.c.l_2.e(clickListener, "clickListener");
    h.y.c.l_2.e(binding, "binding");
    this.clickListener = (l_2<FavouriteTopicItem, s>) clickListener;
    this.binding = binding;

    // Registered once per holder, not per bind, so a recycled holder reports its newly bound
    // model.
    itemView.setOnClickListener(v -> notifyClick());
  }

  public FavouriteTopicViewHolder(ViewGroup parent,
      l_2 clickListener,
      ItemTopicBinding binding,
      int mask, g_2 marker) {
    // With bit 4 of mask set, the given binding is ignored and a new one is inflated from parent
    // without attaching it.
    this(parent, clickListener, (mask & 4) != 0 ?
        ItemTopicBinding.inflate(LayoutInflaterKt.inflaterFrom(parent), parent, false)
    : binding);
  }

  private void notifyClick() {
    clickListener.A(model);
  }

  public void bind(FavouriteTopicItem model) {
    h.y.c.l_2.e(model, "model");
    this.model = model;

    binding.topicTitle.setText(model.getTitle());
    MaterialTextView textViewEntryCount = binding.textViewEntryCount;
    h.y.c.l_2.d(textViewEntryCount, "binding.textViewEntryCount");
    // The entry count view is hidden for every favourite topic.
    ViewVisibilityKt.setVisible$default(textViewEntryCount, false, false, 2, null);
  }
}
