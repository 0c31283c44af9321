package com.sylemex.features.channels;

public final class ChannelListViewModelKey {
  /**
   * Returns the class name from ChannelListViewModelName as the key.
   */
  public static String viewModelKey() {
    String _hilt_fieldJavaClass = ChannelListViewModelName.viewModelClassName();
    dagger.internal.Preconditions.checkNotNullFromProvides(_hilt_fieldJavaClass);
    return (String) _hilt_fieldJavaClass;
  }
}
