/*
 * Writes the tracker straight into the activity's public field. A null is stored as given and
 * makes getTracker throw later.
 */
package com.sylemex.features.favourites;

import app.analytics.AnalyticsTracker;

public final class FavouriteTopicsInjectionKt {

    public static final void injectTracker(FavouriteTopicsActivity activity, AnalyticsTracker tracker) {

        activity.tracker = tracker;

    }
}
