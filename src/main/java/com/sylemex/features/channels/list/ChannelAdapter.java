/*
 * Shows channel models as RecyclerView rows. ListAdapter uses a ChannelDiffCallback to work out
 * what changed between submitted lists. Every holder it creates shares the one click callback, and
 * binding copies the item at the given position into the holder.
 */
package com.sylemex.features.channels.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelAdapter extends ListAdapter<ChannelItemUIModel, ChannelViewHolder> {

  private final Function1<ChannelItemUIModel, Unit> clickListener;

  public ChannelAdapter(Function1<? super ChannelItemUIModel, Unit> clickListener) {
    super(new ChannelDiffCallback());
    this.clickListener = (Function1<ChannelItemUIModel, Unit>) clickListener;
  }

  @Override
  public void onBindViewHolder(ChannelViewHolder viewHolder, int position) {
    viewHolder.bind(getItem(position));
  }

  @Override
  public ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // Mask 4 lets the holder inflate its own binding.
    return new ChannelViewHolder(viewGroup, clickListener, null, 4, null);
  }
}
