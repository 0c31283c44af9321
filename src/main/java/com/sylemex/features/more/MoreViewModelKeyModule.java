package com.sylemex.features.more;

/**
 * Provides the class name of {@link MoreViewModel}.
 */
public final class MoreViewModelKeyModule {

    public static String viewModelKey() {
        // The key is the view model's qualified class name.
        String key = MoreViewModelNames.viewModelClassName();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
