/*
 * Subscribes callbacks to LiveData for the lifetime of a LifecycleOwner while filtering out nulls:
 * one helper passes plain values through, the other unwraps ConsumableEvent wrappers and forwards
 * their content. Each public method registers a lambda that delegates to a private static
 * dispatcher, and the dispatcher does the null checks.
 */
package app.ui.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.ui.state.ConsumableEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataExtensionsKt {

    /**
     * Each non-null value is handed to onDataChanged unchanged; a null value is skipped.
     */
    public static final <T> void observeNonNull(LiveData<? extends T> $this$observeNonNull, LifecycleOwner owner, Function1<? super T, Unit> onDataChanged) {
        Intrinsics.checkNotNullParameter($this$observeNonNull, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");

        // Under LiveData's rules the observer is called only while owner is active and is removed
        // when owner is destroyed.
        $this$observeNonNull.observe(owner, value -> invokeObserver(onDataChanged, value));
    }

    private static final void invokeObserver(Function1 onDataChanged, Object object) {
        Intrinsics.checkNotNullParameter(onDataChanged, "$onDataChanged");

        if (object != null) {
            onDataChanged.invoke(object);
        }
    }

    // Extension function to observe LiveData<ConsumableEvent<T>> easier.

    public static final <T> void observeEvent(LiveData<? extends ConsumableEvent<? extends T>> $this$observeEvent, LifecycleOwner owner, Function1<? super T, Unit> onEventUnhandled) {
        Intrinsics.checkNotNullParameter($this$observeEvent, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(onEventUnhandled, "onEventUnhandled");

        // Content is forwarded only when getContent returns non-null, so what getContent returns
        // on repeated reads decides whether one event reaches the callback more than once.
        $this$observeEvent.observe(owner, event -> dispatchUnhandledEvent(onEventUnhandled, event));
    }

    private static final void dispatchUnhandledEvent(Function1 onEventUnhandled, ConsumableEvent event) {
        Object content;

        Intrinsics.checkNotNullParameter(onEventUnhandled, "$onEventUnhandled");

        // A null event and an event with null content both drop the emission without calling the
        // callback.
        if (event != null && (content = event.getContent()) != null) {
            onEventUnhandled.invoke(content);
        }
    }

}
