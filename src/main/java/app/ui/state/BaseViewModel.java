package app.ui.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s;
import androidx.lifecycle.y;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI state and navigation routes are exposed with the LiveData type only. Subclasses publish
 * through navigate and setUiState.
 */
public abstract class BaseViewModel<UIState, UIEvent> extends y {

    private final s<UIState> uiState = new s<>();
    private final s<ConsumableEvent<Route>> events = new s<>();

    public final LiveData<ConsumableEvent<Route>> getEvents() {
        return events;
    }

    public final LiveData<UIState> getUiState() {
        return uiState;
    }

    protected final void navigate(Route newRoute) {
        Intrinsics.checkNotNullParameter(newRoute, "newRoute");
        // Wrapped so getContent hands out each route once, even if it is delivered again.
        events.j(new ConsumableEvent<>(newRoute));
    }

    protected final void setUiState(UIState newUiState) {
        uiState.j(newUiState);
    }
}
