package com.sylemex.features.search;

/**
 * Generated entry point.
 */
public interface SearchFragmentComponent {

    /**
     * Called once per fragment from SearchHiltFragment.inject.
     */
    void inject(SearchFragment fragment);

}
