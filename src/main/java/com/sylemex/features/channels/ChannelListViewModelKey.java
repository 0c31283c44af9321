package com.sylemex.features.channels;

public final class ChannelListViewModelKey implements g.a.a {
  /**
   * Returns the class name from ChannelListViewModelName as the key.
   */
  public static String viewModelKey() {
    String _hilt_fieldJavaClass = ChannelListViewModelName.viewModelClassName();
    f.b.e_2.d(_hilt_fieldJavaClass);
    return (String) _hilt_fieldJavaClass;
  }
}
