/*
 * Holds one topic row. It binds an item's title and entry count into the row views and passes a
 * tap to the click listener with the item it last bound. The five-argument constructor, which
 * TopicListAdapter uses, inflates a fresh binding from the parent when the mask marks the binding
 * as absent, then delegates to the main constructor.
 */
package com.sylemex.features.topiclist.items;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemTopicBinding;
import app.ui.extensions.LayoutInflaterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopicViewHolder
      extends RecyclerView.ViewHolder {

   private final Function1<TopicItem, Unit> clickListener;
   private final ItemTopicBinding binding;
   /**
    * Set by bind() and read by the click handler, so a recycled holder always reports the item it
    * currently shows.
    */
   private TopicItem item;

   public TopicViewHolder(ViewGroup parent, Function1<? super TopicItem, Unit> clickListener, ItemTopicBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(clickListener, "clickListener");
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.clickListener = (Function1<TopicItem, Unit>) clickListener;
      this.binding = binding;
      // The click listener is attached once per holder, while the item it reports changes with
      // each bind.
      itemView.setOnClickListener(view -> onItemClick(this, view));
   }

   private static final void onItemClick(TopicViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Function1<TopicItem, Unit> listener = holder.clickListener;
      TopicItem item = holder.item;
      // A tap before any bind throws an uninitialized-property error instead of calling the
      // listener with null.
      if (item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("model");
         throw null;
      }
      listener.invoke(item);
   }

    public final void bind(TopicItem model) {
      Intrinsics.checkNotNullParameter(model, "model");
      // Stored before the views are updated, so the click handler sees the new item.
      item = model;
      binding.topicTitle.setText(model.getTitle());
      binding.entryCount.setText(model.getEntryCount());
   }

    // Inflates a default binding when none is passed (bit 4 of the mask)
    public TopicViewHolder(ViewGroup parent, Function1 clickListener, ItemTopicBinding binding, int mask, DefaultConstructorMarker marker) {
      // For example, the adapter passes mask 4 and a null binding. Since 4 & 4 is nonzero, a new
      // binding is inflated without attaching it to the parent, which RecyclerView does itself. A
      // mask without that bit keeps the given binding.
      this(parent, clickListener,
       (mask & 4) != 0 ? ItemTopicBinding.inflate(LayoutInflaterKt.inflaterFrom(parent), parent, false) : binding);
   }
}
