package com.sylemex.features.entrylist.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Items match by id alone, while contents are compared with full equality. An entry keeping its id
 * but changing its text or favourite count is therefore updated in place.
 */
final class EntryItemDiffCallback extends DiffUtil.ItemCallback<EntryItemUiModel> {

    @Override
    public boolean areContentsTheSame(EntryItemUiModel oldItem, EntryItemUiModel newItem) {
        Intrinsics.checkNotNullParameter((Object) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((Object) newItem, "newItem");
        return Intrinsics.areEqual((Object) oldItem, (Object) newItem);
    }

    @Override
    public boolean areItemsTheSame(EntryItemUiModel oldItem, EntryItemUiModel newItem) {
        Intrinsics.checkNotNullParameter((Object) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((Object) newItem, "newItem");
        return Intrinsics.areEqual((Object) oldItem.getId(), (Object) newItem.getId());
    }
}
