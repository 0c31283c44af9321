/*
 * Pairs each filter mode with a string value; NONE pairs with null, so getValue may return null.
 */
package app.repository;

public enum TopicFilter {

    NONE(null),
    ALL("nice"),
    TODAY("dailynice"),
    POPULAR("popular");

    private final String value;

    TopicFilter(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
