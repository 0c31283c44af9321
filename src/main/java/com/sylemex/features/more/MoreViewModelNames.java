package com.sylemex.features.more;

/**
 * @see MoreViewModel
 */
public final class MoreViewModelNames {
    /**
     * Returns the class name of the {@link MoreViewModel}.
     */
    public static String viewModelClassName() {
        // Must equal MoreViewModel's fully qualified name, and must change if that class is moved.
        return "com.sylemex.features.more.MoreViewModel";
    }
}
