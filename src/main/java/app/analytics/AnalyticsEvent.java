/*
 * Names the user actions that can be reported to analytics. Each constant carries a string equal
 * to its own name, and getValue returns that string, which FirebaseAnalyticsTracker logs as the
 * event name.
 */
package app.analytics;

public enum AnalyticsEvent {
    AddFavorite("AddFavorite"),
    RemoveFavorite("RemoveFavorite"),
    EntryListModeALL("EntryListModeALL"),
    EntryListModeNONE("EntryListModeNONE"),
    EntryListModePOPULAR("EntryListModePOPULAR"),
    EntryListModeTODAY("EntryListModeTODAY"),
    Share("Share"),
    TextSizeXSmall("TextSizeXSmall"),
    TextSizeSmall("TextSizeSmall"),
    TextSizeMedium("TextSizeMedium"),
    TextSizeLarge("TextSizeLarge"),
    TextSizeXLarge("TextSizeXLarge"),
    TextSizeXXLarge("TextSizeXXLarge"),
    ThemeDark("ThemeDark"),
    ThemeLight("ThemeLight");

    private final String value;

    AnalyticsEvent(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
