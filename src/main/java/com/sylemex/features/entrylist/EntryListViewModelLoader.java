/*
 * Returns the entry list view model's class name, and throws if the provider returned null
 * instead.
 */
package com.sylemex.features.entrylist;

import dagger.internal.Preconditions;

public final class EntryListViewModelLoader {
  public static String loadViewModelClassName() {
    String viewModelClassName = EntryListViewModelNameKt.viewModelClassName();
    Preconditions.checkNotNullFromProvides(viewModelClassName);
    return viewModelClassName;
  }
}
