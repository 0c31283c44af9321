/*
 * Events the channel list screen sends to its view model: Refresh is one shared instance without
 * data, while ChannelSelected carries the chosen channel's ChannelItemUIModel.
 */
package com.sylemex.features.channels;

import com.sylemex.features.channels.list.ChannelItemUIModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelListAction {
    public static final class Refresh extends ChannelListAction {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
        }
    }

    public static final class ChannelSelected extends ChannelListAction {

        /**
         * Throws naming model when given null, so getModel never returns null.
         */
        public ChannelSelected(ChannelItemUIModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }

        private final ChannelItemUIModel model;

        public final ChannelItemUIModel getModel() {
            return model;
        }

    }

    private ChannelListAction() {
    }

    public ChannelListAction(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
