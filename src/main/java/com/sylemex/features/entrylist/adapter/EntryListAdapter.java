/*
 * RecyclerView adapter for entry rows. It diffs submitted lists with EntryItemDiffCallback and
 * gives every view holder the same callback, which reports taps on an entry as an EntryAction.
 */
package com.sylemex.features.entrylist.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EntryListAdapter extends ListAdapter<EntryItemUiModel, EntryViewHolder> {
    private final Function1<EntryAction, Unit> onEntryActionSelect;

    public EntryListAdapter(Function1<? super EntryAction, Unit> onEntryActionSelect) {
        super(new EntryItemDiffCallback());
        Intrinsics.checkNotNullParameter(onEntryActionSelect, "onEntryActionSelect");
        // Narrowing a "? super EntryAction" consumer to one that takes EntryAction is sound,
        // because the function is only ever passed EntryAction values.
        this.onEntryActionSelect = (Function1<EntryAction, Unit>) onEntryActionSelect;
    }

    @Override
    public void onBindViewHolder(EntryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the list last committed through submitList, so position must lie within
        // that list.
        EntryItemUiModel item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(item);
    }

    @Override
    public EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new EntryViewHolder(parent, this.onEntryActionSelect);
    }
}
