/*
 * Tells ListAdapter how to match rows between an old list and a new one. A row keeps its identity
 * while its title stays the same, and it is rebound when its title or id differs.
 */
package com.sylemex.features.debelist.item;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

final class DebeItemDiffCallback extends DiffUtil.ItemCallback<DebeItemUiModel> {

    @Override
    public boolean areContentsTheSame(
        @NonNull DebeItemUiModel oldItem,
        @NonNull DebeItemUiModel newItem
    ) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(
        @NonNull DebeItemUiModel oldItem,
        @NonNull DebeItemUiModel newItem
    ) {
        // Identity uses only the title: two items with the same title and different ids count as
        // one row whose content changed.
        return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
    }
}
