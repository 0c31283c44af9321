/*
 * Shows the More screen, sends label taps to MoreViewModel as events, and launches whatever route
 * the view model emits back. onCreateView inflates the binding that onViewCreated then wires up,
 * so the binding is only usable after onCreateView. The view model lives in this fragment's own
 * store and is built by the Hilt default factory inherited from the base class.
 */
package com.sylemex.features.more;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.binding.FragmentMoreBinding;
import app.ui.extensions.LiveDataExtensionsKt;

import com.sylemex.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MoreFragment extends HiltComponentFragment {

    private FragmentMoreBinding binding;
    
    private final Lazy<MoreViewModel> viewModelLazy;

    public MoreFragment() {
        // A null factory makes the lazy fall back to getDefaultViewModelProviderFactory, which the
        // base class points at Hilt; the store comes from this fragment through the two supplier
        // wrappers.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MoreViewModel.class),
                new ViewModelStoreSupplier(new FragmentSupplier(this)), null /*factory*/);
    }

    private MoreViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    private void observeNavigation() {
        // The observer is bound to the fragment's own lifecycle, not its view lifecycle, so it
        // stays registered for as long as the fragment is alive.
        LiveDataExtensionsKt.observeEvent(
                getViewModel().getEvents(),
                MoreFragment.this,
                route -> {
                    Intrinsics.checkNotNullParameter(route, "route");
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // The fade override is applied right after the launch so it affects the
                    // transition just started; it is skipped when no activity is attached.
                    route.launch(context);
                    Activity activity = getActivity();
                    if (activity != null)
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return Unit.INSTANCE;
                });
    }

    private void onSettingsClicked(View view) {
        getViewModel().onEvent(MoreEvent.OpenSettings.INSTANCE);
    }

    private void onFavouriteTopicsClicked(View view) {
        getViewModel().onEvent(MoreEvent.OpenFavourites.INSTANCE);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        observeNavigation();

        // Settings label sends OpenSettings, which leads to the settings route. Favourite-topics
        // label sends OpenFavourites, which leads to favourites.
        binding.labelSettings.setOnClickListener(this::onSettingsClicked);
        binding.labelFavouriteTopics.setOnClickListener(this::onFavouriteTopicsClicked);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = FragmentMoreBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding.getRoot();
    }
}
