/*
 * Base for view models that publish a UI state and one-shot navigation routes through LiveData.
 * Subclasses push with setUiState and navigate, and observers read getUiState and getEvents. Each
 * route is wrapped in a ConsumableEvent so a re-delivered value is acted on only once. Both
 * setters use setValue, so they must run on the main thread.
 */
package app.ui.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModel<UIState, UIEvent> extends ViewModel {

    private final MutableLiveData<UIState> uiState = new MutableLiveData<>();
    private final MutableLiveData<ConsumableEvent<Route>> events = new MutableLiveData<>();

    public final LiveData<ConsumableEvent<Route>> getEvents() {
        return events;
    }

    public final LiveData<UIState> getUiState() {
        return uiState;
    }

    protected final void navigate(Route newRoute) {
        Intrinsics.checkNotNullParameter(newRoute, "newRoute");
        events.setValue(new ConsumableEvent<>(newRoute));
    }

    protected final void setUiState(UIState newUiState) {
        uiState.setValue(newUiState);
    }
}
