/*
 * Names the screens that can be reported to analytics; getValue returns each constant's string,
 * which is logged as the event name.
 */
package app.analytics;

public enum AnalyticsScreen {
    Popular("Popular"),
    Today("Today"),
    Debe("Debe"),
    Channels("Channels"),
    Settings("Settings"),
    Favorites("Favorites"),
    EntryList("EntryList");

    private final String value;

    AnalyticsScreen(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
