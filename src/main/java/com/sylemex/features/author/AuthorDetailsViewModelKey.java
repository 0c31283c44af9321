package com.sylemex.features.author;

import g.a.a;

public final class AuthorDetailsViewModelKey implements a {
  /**
   * Returns the class name from AuthorDetailsViewModelName as the key.
   */
  public static String viewModelKey() {
    String _hilt_fieldJavaClass = AuthorDetailsViewModelName.viewModelClassName();
    f.b.e_2.d(_hilt_fieldJavaClass);
    return (String) _hilt_fieldJavaClass;
  }
}
