/*
 * Shows topic items in a RecyclerView. Submitted lists are diffed with TopicItemDiffCallback, and
 * each row tap is forwarded to the click listener given at construction.
 */
package com.sylemex.features.topiclist.items;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TopicListAdapter extends ListAdapter<TopicItem, TopicViewHolder> {

  private final Function1<TopicItem, Unit> clickListener;

  @Override
  public void onBindViewHolder(TopicViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The position comes from RecyclerView, so it indexes the currently submitted list.
    TopicItem topicItem = getItem(position);
    Intrinsics.checkNotNullExpressionValue(topicItem, "getItem(position)");
    holder.bind(topicItem);
  }

  @Override
  public TopicViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewgroup, "parent");
    // Mask 4 with a null binding makes the holder inflate its own row binding from the parent.
    // viewType is ignored, so every row uses the same holder type.
    return new TopicViewHolder(viewgroup, clickListener, null, 4, null);
  }

  public TopicListAdapter(Function1<? super TopicItem, Unit> clickListener) {
    super(new TopicItemDiffCallback());
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    // An unchecked cast narrows the wildcard. The listener only ever receives TopicItem values.
    this.clickListener = (Function1<TopicItem, Unit>) clickListener;
  }
}
