package com.sylemex.features.favourites;

/**
 * Supplies the favourite topics view model's fully qualified class name as a fixed string.
 */
public final class FavouriteTopicsViewModelNameKt {
    public static String viewModelClassName() {
        return "com.sylemex.features.favourites.FavouriteTopicsViewModel";
    }
}
