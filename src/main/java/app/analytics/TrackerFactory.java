/*
 * Stateless singleton that builds the app's analytics tracker. createTracker returns a new
 * FirebaseAnalyticsTracker on every call, so a caller that wants one shared tracker must keep it.
 */
package app.analytics;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class TrackerFactory {
    public static final TrackerFactory INSTANCE = new TrackerFactory();

    private TrackerFactory() {

    }

    public final AnalyticsTracker createTracker(
            Context context
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new FirebaseAnalyticsTracker(context);
    }
}
