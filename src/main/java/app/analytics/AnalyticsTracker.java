/*
 * Contract for reporting a screen view or a user event to an analytics backend.
 */
package app.analytics;

public interface AnalyticsTracker {
    void trackScreen(AnalyticsScreen screen);
    void trackEvent(AnalyticsEvent event);
}
