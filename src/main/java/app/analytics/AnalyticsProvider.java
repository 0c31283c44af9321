package app.analytics;

import android.content.Context;

public final class AnalyticsProvider implements g.a.a {
    public static AnalyticsTracker provideTracker(Context context) {
        // A fresh tracker per call; it is passed to f.b.e_2.d before being returned.
        AnalyticsTracker instance = TrackerFactory.INSTANCE.createTracker(context);
        f.b.e_2.d(instance);
        return (AnalyticsTracker) instance;
    }
}
