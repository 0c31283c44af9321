package com.sylemex.features.more;

/**
 * Generated entry point.
 */
public interface MoreFragmentComponent {

    /**
     * Called once per fragment from HiltComponentFragment.inject.
     */
    void inject(MoreFragment fragment);

}
