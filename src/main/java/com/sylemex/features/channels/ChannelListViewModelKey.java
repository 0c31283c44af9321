/*
 * Returns the channel list view model's class name, failing if the name supplier returns null.
 */
package com.sylemex.features.channels;

public final class ChannelListViewModelKey {
  public static String viewModelKey() {
    String name = ChannelListViewModelName.viewModelClassName();
    dagger.internal.Preconditions.checkNotNullFromProvides(name);
    return name;
  }
}
