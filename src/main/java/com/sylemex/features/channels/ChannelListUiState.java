/*
 * Describes what the channel list shows: Loading and Error are single shared instances, and only
 * Loaded carries data, a list of ChannelItemUIModel that ChannelListFragment submits to its
 * adapter.
 */
package com.sylemex.features.channels;

import com.sylemex.features.channels.list.ChannelItemUIModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class ChannelListUiState {
    public static final class Loading extends ChannelListUiState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    public static final class Error extends ChannelListUiState {
        public static final Error INSTANCE = new Error();

        private Error() {
        }
    }

    public static final class Loaded extends ChannelListUiState {

        /**
         * Throws naming items when given null; the list itself is kept by reference, not copied.
         */
        public Loaded(List<ChannelItemUIModel> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        private final List<ChannelItemUIModel> items;

        public final List<ChannelItemUIModel> getItems() {
            return items;
        }

    }

    private ChannelListUiState() {
    }

    public ChannelListUiState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
