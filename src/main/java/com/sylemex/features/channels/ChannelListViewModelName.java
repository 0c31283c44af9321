/*
 * Supplies the fully qualified channel list view model class name as a constant string.
 */
package com.sylemex.features.channels;

public final class ChannelListViewModelName {
    public static String viewModelClassName() {
        return "com.sylemex.features.channels.ChannelListViewModel";
    }
}
