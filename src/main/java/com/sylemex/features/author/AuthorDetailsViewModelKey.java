/*
 * Returns the author details view model's class name, failing if the name supplier returns null.
 */
package com.sylemex.features.author;

public final class AuthorDetailsViewModelKey {
  public static String viewModelKey() {
    String name = AuthorDetailsViewModelName.viewModelClassName();
    dagger.internal.Preconditions.checkNotNullFromProvides(name);
    return name;
  }
}
