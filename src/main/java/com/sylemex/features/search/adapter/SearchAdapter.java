package com.sylemex.features.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import h.s;
import h.y.b.l_2;

public final class SearchAdapter
  extends ListAdapter<SearchItem, SearchItemViewHolder>
{
  private final l_2<SearchItem, s> clickListener;
  private final l_2<SearchItem, s> removeListener;
  
  /**
   * Both listeners are handed unchanged to every holder this adapter creates; the casts only
   * narrow the wildcard types.
   */
  public SearchAdapter(l_2<? super SearchItem, s> clickListener, l_2<? super SearchItem, s> removeListener)
  {
    super(new SearchItemDiffCallback());
    this.clickListener = (l_2<SearchItem, s>) clickListener;
    this.removeListener = (l_2<SearchItem, s>) removeListener;
  }
  
  @Override
  public void onBindViewHolder(SearchItemViewHolder holder, int position)
  {
    h.y.c.l_2.e(holder, "holder");
    SearchItem item = (SearchItem)getItem(position);
    h.y.c.l_2.d(item, "getItem(position)");
    holder.bind(item);
  }
  
  @Override
  public SearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    h.y.c.l_2.e(parent, "parent");
    // Passing no binding with mask 8 makes the holder inflate its own layout into parent.
    return new SearchItemViewHolder(parent, clickListener, removeListener, null, 8, null);
  }
}
