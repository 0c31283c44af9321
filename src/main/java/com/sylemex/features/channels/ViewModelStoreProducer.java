package com.sylemex.features.channels;

import androidx.lifecycle.c0;
import androidx.lifecycle.d0;

import h.y.c.l_2;
import h.y.c.m;

public final class ViewModelStoreProducer extends m<c0> implements h.y.b.a<c0> {
    final h.y.b.a ownerProducer;

    public ViewModelStoreProducer(h.y.b.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final c0 e() {
        // The owner must implement d0, or this cast throws ClassCastException. The store is
        // fetched again on every call.
        c0 viewModelStore = ((d0) this.ownerProducer.e()).i();
        l_2.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
