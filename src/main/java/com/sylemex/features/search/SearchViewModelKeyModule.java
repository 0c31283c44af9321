package com.sylemex.features.search;

/**
 * Provides the class name of {@link SearchViewModel}.
 */
public final class SearchViewModelKeyModule {

    public static String viewModelKey() {
        // The key is the view model's qualified class name.
        String key = SearchViewModelNames.viewModelClassName();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
