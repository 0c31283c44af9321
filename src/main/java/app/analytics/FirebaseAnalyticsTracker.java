/*
 * Reports screens and user events to Firebase Analytics, logging each one as an event named by the
 * enum's getValue string, with no parameters.
 */
package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {
    private final FirebaseAnalytics analytics;

    public FirebaseAnalyticsTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
        this.analytics = firebaseAnalytics;
    }

    @Override
    public void trackScreen(AnalyticsScreen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        // Screens go through logEvent just like user events, with a null parameter bundle, so the
        // screen's name becomes the event name.
        this.analytics.logEvent(screen.getValue(), null);
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.analytics.logEvent(event.getValue(), null);
    }
}
