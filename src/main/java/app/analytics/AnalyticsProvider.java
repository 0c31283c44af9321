package app.analytics;

import android.content.Context;

public final class AnalyticsProvider {
    public static AnalyticsTracker provideTracker(Context context) {
        // A fresh tracker per call; it is passed to Preconditions.checkNotNullFromProvides before being returned.
        AnalyticsTracker instance = TrackerFactory.INSTANCE.createTracker(context);
        dagger.internal.Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
