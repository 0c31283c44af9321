package com.sylemex.features.debelist;

import g.a.a;

public final class ViewModelClassKeyProvider implements a {

  // Returns the view model's class name after a non-null check.
  public static String viewModelClassName() {
    Object value = ViewModelClassNames.viewModelClassName();
    f.b.e_2.d(value);
    // The cast always succeeds since the source returns a String.
    return ((String) value);
  }
}
