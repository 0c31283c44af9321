package com.sylemex.features.more;

/**
 * Provides the class name of {@link MoreViewModel}.
 */
public final class MoreViewModelKeyModule implements g.a.a {

    public static String viewModelKey() {
        // The key is the view model's qualified class name.
        String key = MoreViewModelNames.viewModelClassName();
        f.b.e_2.d(key);
        return key;
    }
}
