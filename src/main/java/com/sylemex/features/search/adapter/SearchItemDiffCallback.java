/*
 * Compares SearchItem rows for the list differ: identity by title, content by full equality.
 */
package com.sylemex.features.search.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

final class SearchItemDiffCallback
  extends DiffUtil.ItemCallback<SearchItem>
{
  public SearchItemDiffCallback() {}
  
  @Override
  public boolean areContentsTheSame(SearchItem oldItem, SearchItem newItem)
  {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    return Intrinsics.areEqual(oldItem, newItem);
  }
  
  @Override
  public boolean areItemsTheSame(SearchItem oldItem, SearchItem newItem)
  {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    // Two rows with the same title but different links count as one item whose content changed, so
    // the row is rebound rather than removed and inserted.
    return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
  }
}
