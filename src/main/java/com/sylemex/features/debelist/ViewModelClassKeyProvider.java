package com.sylemex.features.debelist;

public final class ViewModelClassKeyProvider {

  // Returns the view model's class name after a non-null check.
  public static String viewModelClassName() {
    Object value = ViewModelClassNames.viewModelClassName();
    dagger.internal.Preconditions.checkNotNullFromProvides(value);
    // The cast always succeeds since the source returns a String.
    return ((String) value);
  }
}
