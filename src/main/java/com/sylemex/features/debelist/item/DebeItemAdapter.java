/*
 * Shows a list of DebeItemUiModel values as RecyclerView rows. When a new list is submitted,
 * DebeItemDiffCallback decides which rows changed. Every view holder gets the same click callback.
 * Binding a row fetches the model at its position and hands it to the holder, which keeps it for
 * later clicks.
 */
package com.sylemex.features.debelist.item;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DebeItemAdapter extends ListAdapter<DebeItemUiModel, DebeItemViewHolder> {
    private final Function1<DebeItemUiModel, Unit> clickListener;

    public DebeItemAdapter(Function1<? super DebeItemUiModel, Unit> clickListener) {
        super(new DebeItemDiffCallback());
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (Function1<DebeItemUiModel, Unit>) clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DebeItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DebeItemUiModel model = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(model, "getItem(position)");
        holder.bind(model);
    }

    @NonNull
    @Override
    public DebeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Mask 4 selects the default-argument path, so the null binding is replaced by a layout
        // inflated from parent and not attached to it. Attaching the row view is left to
        // RecyclerView.
        return new DebeItemViewHolder(parent, this.clickListener, null, 4, null);
    }
}
