/*
 * Holds one row: it shows the model's title and reports taps on the whole row to the click
 * callback, passing the model bound last. bind must run before the first tap, because the click
 * handler reads the stored model and throws an uninitialized-property error if none is set. The
 * five-argument constructor lets a caller pass a null binding and have one inflated from the
 * parent.
 */
package com.sylemex.features.debelist.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemDebeBinding;
import app.ui.extensions.LayoutInflaterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DebeItemViewHolder extends RecyclerView.ViewHolder {
    private final Function1<DebeItemUiModel, Unit> clickListener;
    private final ItemDebeBinding binding;
    private DebeItemUiModel model;

    public DebeItemViewHolder(
        ViewGroup parent,
        Function1<? super DebeItemUiModel, Unit> clickListener,
        ItemDebeBinding binding
    ) {
        // The row view is the binding's root, so the click listener set on itemView covers the
        // whole row.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.clickListener = (Function1<DebeItemUiModel, Unit>) clickListener;
        this.binding = binding;
        // The listener is registered only once for each holder. A recycled holder is rebound to
        // other models, so the handler reads holder.model when the tap happens instead of
        // capturing a model here.
        this.itemView.setOnClickListener(view -> onItemClick(this, view));
    }

    /**
     * Default-argument constructor. When bit 4 of mask is set, the given binding is ignored and a new
     * one is inflated into parent without attaching it.
     */
    public DebeItemViewHolder(
        ViewGroup parent,
        Function1 clickListener,
        ItemDebeBinding binding,
        int mask,
        DefaultConstructorMarker marker
    ) {
        // With mask 4, 4 & 4 is nonzero, so a new binding is inflated and the passed one is
        // ignored. With mask 0 the passed binding is used as is.
        this(
            parent,
            clickListener,
            (mask & 4) != 0 ?
                ItemDebeBinding.inflate(
                    LayoutInflaterKt.inflaterFrom(parent),
                    parent,
                    false
                ) : binding
        );
    }

    private static final void onItemClick(DebeItemViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Function1<DebeItemUiModel, Unit> function = holder.clickListener;
        DebeItemUiModel model = holder.model;
        // Reached only if a tap arrives before bind has stored a model.
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        function.invoke(model);
    }

    public final void bind(DebeItemUiModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // The model is stored before the text is set, so a later tap reports this model. A
        // recycled holder overwrites its previous model here.
        this.model = model;
        this.binding.textView.setText(model.getTitle());
    }
}
