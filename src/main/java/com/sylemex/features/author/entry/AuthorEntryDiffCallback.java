/*
 * Compares author entries for DiffUtil: rows are the same item when their ids match, and unchanged
 * only when all seven fields are equal.
 */
package com.sylemex.features.author.entry;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

final class AuthorEntryDiffCallback extends DiffUtil.ItemCallback<AuthorEntryUiModel> {

    public AuthorEntryDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(AuthorEntryUiModel oldItem, AuthorEntryUiModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(AuthorEntryUiModel oldItem, AuthorEntryUiModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Example: same id but a new favouriteCount gives true here and false above, so the row is
        // updated in place instead of removed and re-added.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
