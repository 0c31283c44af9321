/*
 * Events the favourite topics screen sends to its view model: a tap on a listed topic, carrying
 * that row's item, and a load request sent from every onStart.
 */
package com.sylemex.features.favourites;

import com.sylemex.features.favourites.adapter.FavouriteTopicItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class FavouriteTopicsEvent {

    private FavouriteTopicsEvent() {

    }

    public static final class TopicClicked extends FavouriteTopicsEvent {
        private final FavouriteTopicItem model;

        public TopicClicked(FavouriteTopicItem model) {
            super();
            // The item must be non-null; the adapter callback has already null-checked it before
            // wrapping it.
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }

        public final FavouriteTopicItem getModel() {
            return model;
        }
    }

    public static final class Load extends FavouriteTopicsEvent {
        public static final Load INSTANCE = new Load();

        private Load() {
            super();
        }
    }

}
