package com.sylemex.features.author.entry;

import androidx.recyclerview.widget.h_2;

import h.y.c.l_2;

final class AuthorEntryDiffCallback extends h_2.d_2<AuthorEntryUiModel> {

    public AuthorEntryDiffCallback() {
    }

    @Override
    public boolean a(AuthorEntryUiModel oldItem, AuthorEntryUiModel newItem) {
        l_2.e(oldItem, "oldItem");
        l_2.e(newItem, "newItem");
        // Full equality, so any change in any of the seven fields counts here.
        return l_2.a(oldItem, newItem);
    }

    @Override
    public boolean b(AuthorEntryUiModel oldItem, AuthorEntryUiModel newItem) {
        l_2.e(oldItem, "oldItem");
        l_2.e(newItem, "newItem");
        // Matches on id alone, so an edited entry keeps matching its earlier version.
        return l_2.a(oldItem.getId(), newItem.getId());
    }
}
