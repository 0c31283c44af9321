/*
 * The two states of the favourites screen: Loaded carries the topic list that the adapter
 * receives, and the shared Empty instance hides the list and shows the placeholder.
 */
package com.sylemex.features.favourites;

import com.sylemex.features.favourites.adapter.FavouriteTopicItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class FavouriteTopicsState {

    private FavouriteTopicsState() {

    }

    public static final class Loaded extends FavouriteTopicsState {
        private final List<FavouriteTopicItem> topics;

        public Loaded(List<FavouriteTopicItem> topics) {
            super();
            Intrinsics.checkNotNullParameter(topics, "topics");
            // The list is kept by reference, not copied, and it must not be null.
            this.topics = topics;
        }

        public final List<FavouriteTopicItem> getTopics() {
            return this.topics;
        }
    }

    public static final class Empty extends FavouriteTopicsState {
        public static final Empty INSTANCE = new Empty();


        private Empty() {
            super();
        }
    }

}
