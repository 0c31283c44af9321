/*
 * Tells ListAdapter how to diff entry lists. Rows match by id, and a matched row is rebound only
 * when any of its five fields has changed.
 */
package com.sylemex.features.entrylist.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

final class EntryItemDiffCallback extends DiffUtil.ItemCallback<EntryItemUiModel> {

    @Override
    public boolean areContentsTheSame(EntryItemUiModel oldItem, EntryItemUiModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(EntryItemUiModel oldItem, EntryItemUiModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // For example, the same id with favouriteCount "3" and then "4" counts as one item whose
        // contents changed, so it updates in place instead of being removed and inserted again.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
