package com.sylemex.features.more;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * An object that can supply a Fragment reference on demand. Used as a view model store owner reference.
 */
public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    /**
     * Supplies the fragment as the owner whose ViewModelStore ViewModelStoreSupplier reads.
     */
    final /* synthetic */ Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        // Always returns the instance given to the constructor.
        return fragment;
    }
}
