/*
 * Returns the favourite topics view model's class name, and throws if the provider returned null
 * instead.
 */
package com.sylemex.features.favourites;

public final class FavouriteTopicsViewModelLoader {
  public static String loadViewModelClassName() {
    String viewModelClassName = FavouriteTopicsViewModelNameKt.viewModelClassName();
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModelClassName);
    return viewModelClassName;
  }
}
