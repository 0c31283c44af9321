package com.sylemex.features.debelist;

public final class ViewModelClassKeyProvider {

  // Returns the view model's class name after a non-null check.
  public static String viewModelClassName() {
    String value = ViewModelClassNames.viewModelClassName();
    dagger.internal.Preconditions.checkNotNullFromProvides(value);
    return value;
  }
}
