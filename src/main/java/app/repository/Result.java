/*
 * Result is a closed outcome type with two cases: Success, which holds a value that may be null,
 * and the singleton Empty, which holds none. Success compares and hashes by its value, so two
 * Success objects with equal values are equal. Empty keeps identity equality, and that works
 * because its private constructor allows only the one instance.
 */
package app.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class Result<T> permits Result.Success, Result.Empty {

    private Result() {
    }

    public static final class Success<T> extends Result<T> {
        private final T value;

        public Success(T value) {
            super(null);
            this.value = value;
        }

        public final T getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Result.Success)) return false;

            Result.Success other = (Result.Success) o;
            if (!Intrinsics.areEqual(this.value, other.value)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            T current = this.value;
            return current == null ? 0 : current.hashCode();
        }

        @Override
        public String toString() {
            return "Success(value=" + this.value + ")";
        }
    }

    public static final class Empty extends Result {
        public static final Result.Empty instance = new Result.Empty();

        private Empty() {
            super(null);
        }
    }

    /**
     * Subclasses reach the private constructor by calling super(null), which selects this marker
     * overload.
     */
    public Result(DefaultConstructorMarker marker) {
        this();
    }
}
