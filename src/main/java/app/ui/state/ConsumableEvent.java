package app.ui.state;

/**
 * One time event (will be consumed only once)
 */
public class ConsumableEvent<T> {
    private final T content;
    private boolean consumed;

    public ConsumableEvent(T content) {
        this.content = content;
    }

    public final T getContent() {
        // After the first read every call returns null, so a null result can also mean "already
        // handled". A null content also reads as null.
        if (this.consumed) {
            return null;
        } else {
            this.consumed = true;
            return this.content;
        }
    }
}
