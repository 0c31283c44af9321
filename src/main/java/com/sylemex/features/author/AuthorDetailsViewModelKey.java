package com.sylemex.features.author;

public final class AuthorDetailsViewModelKey {
  /**
   * Returns the class name from AuthorDetailsViewModelName as the key.
   */
  public static String viewModelKey() {
    String _hilt_fieldJavaClass = AuthorDetailsViewModelName.viewModelClassName();
    dagger.internal.Preconditions.checkNotNullFromProvides(_hilt_fieldJavaClass);
    return (String) _hilt_fieldJavaClass;
  }
}
