/*
 * Feeds search entries into a RecyclerView list: submitted items are diffed by the ListAdapter
 * base with SearchItemDiffCallback, and each row is a SearchItemViewHolder bound to the item at
 * its position. Both callbacks are handed unchanged to every holder, one for selecting an entry
 * and one for removing it.
 */
package com.sylemex.features.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAdapter
  extends ListAdapter<SearchItem, SearchItemViewHolder>
{
  private final Function1<SearchItem, Unit> clickListener;
  private final Function1<SearchItem, Unit> removeListener;
  
  public SearchAdapter(Function1<? super SearchItem, Unit> clickListener, Function1<? super SearchItem, Unit> removeListener)
  {
    super(new SearchItemDiffCallback());
    this.clickListener = (Function1<SearchItem, Unit>) clickListener;
    this.removeListener = (Function1<SearchItem, Unit>) removeListener;
  }
  
  @Override
  public void onBindViewHolder(SearchItemViewHolder holder, int position)
  {
    Intrinsics.checkNotNullParameter(holder, "holder");
    SearchItem item = getItem(position);
    Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
    holder.bind(item);
  }
  
  @Override
  public SearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // No binding is passed and flag 8 is set, so the holder inflates its own row layout into the
    // parent.
    return new SearchItemViewHolder(parent, clickListener, removeListener, null, 8, null);
  }
}
