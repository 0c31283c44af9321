package com.sylemex.features.favourites;

import g.a.a;

public final class FavouriteTopicsViewModelLoader implements a {
  public static String loadViewModelClassName() {
    // Strings are immutable, so the value returned is exactly the name from the holder.
    String viewModelClassName = FavouriteTopicsViewModelNameKt.viewModelClassName();
    f.b.e_2.d(viewModelClassName);
    return viewModelClassName;
  }
}
