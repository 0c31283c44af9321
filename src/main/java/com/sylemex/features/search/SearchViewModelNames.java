package com.sylemex.features.search;

/**
 * @see SearchViewModel
 */
public final class SearchViewModelNames {
    /**
     * Returns the class name of the {@link SearchViewModel}.
     */
    public static String viewModelClassName() {
        // Must equal SearchViewModel's fully qualified name, and must change if that class is
        // moved.
        return "com.sylemex.features.search.SearchViewModel";
    }
}
