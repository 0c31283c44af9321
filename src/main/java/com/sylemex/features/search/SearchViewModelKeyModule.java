package com.sylemex.features.search;

/**
 * Provides the class name of {@link SearchViewModel}.
 */
public final class SearchViewModelKeyModule implements g.a.a {

    public static String viewModelKey() {
        // The key is the view model's qualified class name.
        String key = SearchViewModelNames.viewModelClassName();
        f.b.e_2.d(key);
        return key;
    }
}
