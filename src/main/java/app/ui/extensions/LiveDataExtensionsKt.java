package app.ui.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.n;

import app.ui.state.ConsumableEvent;

import h.s;
import h.y.c.l_2;

public final class LiveDataExtensionsKt {

    /**
     * Despite the name, each value is handed to onDataChanged unchanged, null included.
     */
    public static final <T> void observeNonNull(LiveData<? extends T> $this$observeNonNull, n owner, h.y.b.l_2<? super T, s> onDataChanged) {
        l_2.e($this$observeNonNull, "<this>");
        l_2.e(owner, "owner");
        l_2.e(onDataChanged, "onDataChanged");

        // The listener is registered against owner, so its lifecycle decides when values arrive.
        $this$observeNonNull.e(owner, value -> invokeObserver(onDataChanged, value));
    }

    private static final void invokeObserver(h.y.b.l_2 onDataChanged, Object object) {
        l_2.e(onDataChanged, "$onDataChanged");

        onDataChanged.A(object);
    }

    // Extension function to observe LiveData<ConsumableEvent<T>> easier.

    public static final <T> void observeEvent(LiveData<? extends ConsumableEvent<? extends T>> $this$observeEvent, n owner, h.y.b.l_2<? super T, s> onEventUnhandled) {
        l_2.e($this$observeEvent, "<this>");
        l_2.e(owner, "owner");
        l_2.e(onEventUnhandled, "onEventUnhandled");

        $this$observeEvent.e(owner, event -> dispatchUnhandledEvent(onEventUnhandled, event));
    }

    private static final void dispatchUnhandledEvent(h.y.b.l_2 onEventUnhandled, ConsumableEvent event) {
        Object content;

        l_2.e(onEventUnhandled, "$onEventUnhandled");

        // A null event or null content is dropped, so onEventUnhandled only ever receives non-null
        // content.
        if (event != null && (content = event.getContent()) != null) {
            onEventUnhandled.A(content);
        }
    }

}
