package com.sylemex.features.search.adapter;

import androidx.recyclerview.widget.DiffUtil;

import h.y.c.l_2;

final class SearchItemDiffCallback
  extends DiffUtil.ItemCallback<SearchItem>
{
  public SearchItemDiffCallback() {}
  
  @Override
  public boolean areContentsTheSame(SearchItem oldItem, SearchItem newItem)
  {
    l_2.e(oldItem, "oldItem");
    l_2.e(newItem, "newItem");
    return l_2.a(oldItem, newItem);
  }
  
  @Override
  public boolean areItemsTheSame(SearchItem oldItem, SearchItem newItem)
  {
    l_2.e(oldItem, "oldItem");
    l_2.e(newItem, "newItem");
    // Only titles reach this check, so link and history flag cannot affect whether two rows are
    // matched.
    return l_2.a(oldItem.getTitle(), newItem.getTitle());
  }
}
