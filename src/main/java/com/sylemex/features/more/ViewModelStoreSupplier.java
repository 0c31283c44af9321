/*
 * Lazily yields the ViewModelStore of whatever owner the wrapped producer returns, so the owner is
 * looked up only when the view model lazy first needs a store.
 */
package com.sylemex.features.more;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final /* synthetic */ Function0 ownerProducer;

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer's result is cast to ViewModelStoreOwner, so a non-owner throws
        // ClassCastException here; a null store fails the check below.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();

        Intrinsics.checkNotNullExpressionValue(
                store,
                "ownerProducer().viewModelStore");

        return store;
    }
}
