package com.sylemex.features.entrylist;

import app.analytics.AnalyticsTracker;

/**
 * Writes the public tracker field directly. getTracker throws until this has run.
 */
public final class EntryListTrackerInjector {

    // Sets the analytics tracker of the activity.
    public static void injectTracker(
        EntryListActivity activity,
        AnalyticsTracker tracker
    ) {
        activity.tracker = tracker;
    }
}
