/*
 * Error value given to the UI by Result.Failure: an integer code plus a non-null message. A single
 * shared EMPTY instance, with code -1 and an empty message, is returned by both the static empty()
 * and Factory.empty().
 */
package app.ui.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UiError {
    private final int code;
    private final String message;

    public UiError(int code, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    // Bit 2 of the mask selects the default empty message
    public UiError(int code, String message, int mask, DefaultConstructorMarker marker) {
        // With bit 2 set, the message argument is ignored. For example, (5, null, 2, null) yields
        // code 5 with an empty message instead of failing the null check.
        this(code, (mask & 2) != 0 ? "" : message);
    }
    public static final Factory Factory = new Factory(null);
    private static final UiError EMPTY = new UiError(-1, "", 2, null);

    public static final class Factory {
        public final UiError empty() {
            return UiError.empty();
        }
        private Factory() {

        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final UiError empty() {
        return EMPTY;
    }
}
