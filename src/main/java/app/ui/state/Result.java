/*
 * Closed outcome type with two cases: Success carries a value, which may be null, and Failure
 * carries a non-null UiError. The private constructor and the permits clause allow no other
 * subclasses, and ResultHandlersKt.handleResult dispatches on the two cases.
 */
package app.ui.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class Result<T> permits Result.Success, Result.Failure {
    public static final class Success<T> extends Result<T> {
        private final T value;

        public Success(T value) {
            super(null);
            this.value = value;
        }

        public final T getValue() {
            return this.value;
        }
    }
    public static final class Failure<T> extends Result<T> {
        private final UiError model;

        public Failure(UiError model) {
            super(null);
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }

        public final UiError getModel() {
            return this.model;
        }
    }
    private Result() {
    }

    /**
     * The nested classes reach the private constructor through this marker constructor, passing
     * null.
     */
    public Result(DefaultConstructorMarker marker) {
        this();
    }
}
