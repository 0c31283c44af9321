/*
 * Holds one channel row. bind stores the model and shows its title and subtitle, and a click
 * anywhere on the row passes that stored model to the callback. The second constructor either uses
 * the binding it is given or inflates a new one from the parent.
 */
package com.sylemex.features.channels.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemChannelBinding;
import app.ui.extensions.LayoutInflaterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {

  private final Function1<ChannelItemUIModel, Unit> clickListener;
  private final ItemChannelBinding binding;
  /**
   * Only bind assigns this, and the click handler reads it, so a click reports whichever model was
   * last bound to this recycled holder.
   */
  private ChannelItemUIModel model;

  public ChannelViewHolder(ViewGroup parent, Function1<? super ChannelItemUIModel, Unit> clickListener, ItemChannelBinding binding) {
    super(binding.getRoot());
    this.clickListener = (Function1<ChannelItemUIModel, Unit>) clickListener;
    this.binding = binding;
    itemView.setOnClickListener(view -> onClick(this, view));
  }

  // When bit 4 of the mask is set, the binding is inflated from the parent.
  public ChannelViewHolder(ViewGroup parent, Function1<? super ChannelItemUIModel, Unit> clickListener, ItemChannelBinding binding,
      int mask, DefaultConstructorMarker marker) {
    // Passing false inflates the row without attaching it to the parent, because RecyclerView adds
    // row views itself.
    this(parent, clickListener, ((mask & 4) != 0) ? ItemChannelBinding.inflate(LayoutInflaterKt.inflaterFrom(parent), parent, false) : binding);
  }

  private static final void onClick(ChannelViewHolder holder, View view) {
    holder.clickListener.invoke(holder.model);
  }

  public final void bind(ChannelItemUIModel model) {
    this.model = model;
    binding.title.setText(model.getTitle());
    binding.subtitle.setText(model.getSubtitle());
  }
}
