/*
 * Shows the channel list and forwards user input to ChannelListViewModel. onCreateView inflates
 * the binding; onViewCreated sets up the adapter, wires the placeholder's refresh button, starts
 * observing state and route events, then requests a refresh. Selections and refreshes go to the
 * view model through handleEvent. Its answers come back as ChannelListUiState, which drives the
 * placeholder and list, and as Route events, which are launched. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.sylemex.features.channels;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentChannelListBinding;
import app.ui.extensions.LiveDataExtensionsKt;
import app.ui.extensions.RecyclerViewExtensionsKt;
import app.ui.state.Route;

import com.sylemex.R;
import com.sylemex.features.channels.list.ChannelAdapter;
import com.sylemex.features.channels.list.ChannelItemUIModel;
import com.sylemex.widget.PlaceholderView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ChannelListFragment extends ChannelListFragmentBase {

    private FragmentChannelListBinding binding;

    private ChannelAdapter adapter;

    private final kotlin.Lazy viewModelDelegate;

    /**
     * The owner producer returns this fragment, so the view model lives in the fragment's own
     * ViewModelStore; the null factory producer makes the library fall back to
     * getDefaultViewModelProviderFactory, which the base class points at Hilt.
     */
    public ChannelListFragment() {
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChannelListViewModel.class),
                new ViewModelStoreProducer(new FragmentOwnerProducer(this)),
                null
        );
    }

    /**
     * The first call creates or fetches the view model; later calls return the same instance from
     * the lazy.
     */
    private final ChannelListViewModel viewModelInstance() {
        return (ChannelListViewModel) viewModelDelegate.getValue();
    }

    private final void setupRecyclerView() {
        // Each selected item is wrapped in ChannelSelected and sent to the view model.
        adapter = new ChannelAdapter((ChannelItemUIModel item) -> {
            viewModelInstance().handleEvent(new ChannelListAction.ChannelSelected(item));
            return Unit.INSTANCE;
        });
        ChannelAdapter channelAdapter = adapter;
        if (channelAdapter != null) {
            binding.recyclerView.setAdapter(channelAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        RecyclerViewExtensionsKt.addDivider$default(recyclerView, R.drawable.ic_divider_horizontal, 0, 2, null);
    }

    private final void observeRoute() {
        // Each route is launched with this fragment's context. The fade transition is applied only
        // while getActivity() returns an activity.
        LiveDataExtensionsKt.observeEvent(viewModelInstance().getEvents(), getViewLifecycleOwner(), (Route route) -> {
            Intrinsics.checkNotNullParameter(route, "route");
            // requireContext goes through getContext, which the base class overrides, so the route
            // receives the Hilt context wrapper; it throws IllegalStateException if the fragment
            // is not attached.
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            route.launch(context);
            Activity activity = getActivity();
            if (activity != null) {
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
            return Unit.INSTANCE;
        });
    }

    private final void observeUiState() {
        LiveDataExtensionsKt.observeNonNull(viewModelInstance().getUiState(), getViewLifecycleOwner(), (ChannelListUiState uiState) -> {
            Intrinsics.checkNotNullParameter(uiState, "uiState");
            // Each state maps to one placeholder state: Loaded to READY plus a new list, Loading
            // to LOADING, Error to ERROR. Loading and Loaded are tested with instanceof, Error by
            // equality with its shared instance; any other subclass changes nothing.
            if (uiState instanceof ChannelListUiState.Loaded) {
                binding.placeholderView.setState(PlaceholderView.ViewState.READY);
                ChannelAdapter adapter = this.adapter;
                // setupRecyclerView runs before this observer is registered in onViewCreated, so adapter is
                // already set.
                if (adapter != null) {
                    // submitList lets the adapter diff the new items against the current list
                    // rather than redraw every row.
                    adapter.submitList(((ChannelListUiState.Loaded) uiState).getItems());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else if (uiState instanceof ChannelListUiState.Loading) {
                binding.placeholderView.setState(PlaceholderView.ViewState.LOADING);
            } else if (Intrinsics.areEqual(uiState, ChannelListUiState.Error.INSTANCE)) {
                binding.placeholderView.setState(PlaceholderView.ViewState.ERROR);
            }

            return Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment returns the root and the framework adds it
        // to the container.
        binding = FragmentChannelListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // The placeholder's refresh button sends the same Refresh action as the initial load.
        binding.placeholderView.setOnRefreshClickListener(() -> {
            viewModelInstance().handleEvent(ChannelListAction.Refresh.INSTANCE);
            return Unit.INSTANCE;
        });
        observeUiState();
        observeRoute();
        // A refresh is requested each time onViewCreated runs, not only when the fragment is first created.
        viewModelInstance().handleEvent(ChannelListAction.Refresh.INSTANCE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view hierarchy reference; code that reads binding after this, before the next
        // onCreateView, throws NullPointerException.
        binding = null;
    }

}
