/*
 * Closed set of user actions on the More screen; the private constructor limits subclasses to the
 * two nested singletons, whose shared INSTANCE values MoreViewModel compares against.
 */
package com.sylemex.features.more;

public abstract class MoreEvent {

    private MoreEvent() { }

    public static final class OpenSettings extends MoreEvent {

        public static final OpenSettings INSTANCE = new OpenSettings();

        private OpenSettings() {  }
    }

    public static final class OpenFavourites extends MoreEvent {

        public static final OpenFavourites INSTANCE = new OpenFavourites();

        private OpenFavourites() {  }
    }
}
