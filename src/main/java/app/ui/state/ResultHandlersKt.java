/*
 * Unpacks a Result into one of two callbacks: a success value goes to onSuccess and a failure's
 * UiError goes to onFailure. Because Result is sealed to these two classes, exactly one callback
 * runs for any non-null result.
 */
package app.ui.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHandlersKt {
    public static final <T> void handleResult(Result<? extends T> result, final Function1<? super T, Unit> onSuccess, final Function1<? super UiError, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        if (result instanceof Result.Success) {
            onSuccess.invoke((T)((Result.Success<?>)result).getValue());
        } else if (result instanceof Result.Failure) {
            onFailure.invoke(((Result.Failure)result).getModel());
        }

    }
}
