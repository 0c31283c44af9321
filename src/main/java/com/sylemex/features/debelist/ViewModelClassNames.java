/*
 * Supplies the view model's fully qualified class name as a fixed string.
 */
package com.sylemex.features.debelist;

public final class ViewModelClassNames {

  public static String viewModelClassName() {
    return "com.sylemex.features.debelist.DebeListViewModel";
  }
}
