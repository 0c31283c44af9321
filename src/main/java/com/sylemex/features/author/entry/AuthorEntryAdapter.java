/*
 * Shows AuthorEntryUiModel rows in a RecyclerView, letting AuthorEntryDiffCallback decide which
 * rows changed when a new list is submitted. Each view holder it creates gets the same
 * onEntryActionSelect function, so actions from any row reach the single callback passed in.
 */
package com.sylemex.features.author.entry;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.sylemex.features.entrylist.adapter.EntryAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorEntryAdapter extends ListAdapter<AuthorEntryUiModel, AuthorEntryViewHolder> {

    private final Function1<EntryAction, Unit> onEntryActionSelect;

    public AuthorEntryAdapter(Function1<? super EntryAction, Unit> onEntryActionSelect) {
        super(new AuthorEntryDiffCallback());
        Intrinsics.checkNotNullParameter(onEntryActionSelect, "onEntryActionSelect");
        this.onEntryActionSelect = (Function1<EntryAction, Unit>) onEntryActionSelect;
    }

    @Override
    public void onBindViewHolder(AuthorEntryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads the item at this position from the list most recently submitted to the
        // ListAdapter.
        AuthorEntryUiModel item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(item);
    }

    @Override
    public AuthorEntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new AuthorEntryViewHolder(parent, onEntryActionSelect);
    }
}
