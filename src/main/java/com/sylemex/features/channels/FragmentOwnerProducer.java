package com.sylemex.features.channels;

import androidx.fragment.app.Fragment;

import h.y.c.m;

/**
 * Supplies the fragment it was built with as the owner of the view model store.
 */
public final class FragmentOwnerProducer extends m<Fragment> implements h.y.b.a<Fragment> {
    final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment e() {
        return this.fragment;
    }
}
