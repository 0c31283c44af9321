/*
 * Injector that the Hilt base class casts its generated component to, in order to inject
 * FavouriteTopicsActivity.
 */
package com.sylemex.features.favourites;

public interface FavouriteTopicsComponent {
    void inject(FavouriteTopicsActivity favouriteTopicsActivity);
}
