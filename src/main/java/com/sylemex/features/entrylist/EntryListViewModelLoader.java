package com.sylemex.features.entrylist;

import f.b.e_2;

import g.a.a;

public final class EntryListViewModelLoader implements a {
  public static String loadViewModelClassName() {
    // Strings are immutable, so the value returned is exactly the name from the holder.
    String viewModelClassName = EntryListViewModelNameKt.viewModelClassName();
    e_2.d(viewModelClassName);
    return viewModelClassName;
  }
}
