package com.sylemex.features.channels;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.b0;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentChannelListBinding;
import app.ui.extensions.LiveDataExtensionsKt;
import app.ui.extensions.RecyclerViewExtensionsKt;
import app.ui.state.Route;

import com.sylemex.R;
import com.sylemex.features.channels.list.ChannelAdapter;
import com.sylemex.features.channels.list.ChannelItemUIModel;
import com.sylemex.widget.PlaceholderView;

import h.s;
import h.y.c.l_2;
import h.y.c.r;

public final class ChannelListFragment extends ChannelListFragmentBase {

    private FragmentChannelListBinding binding;

    private ChannelAdapter adapter;

    private final h.g_2 viewModelDelegate;

    /**
     * The view model store comes from this fragment through FragmentOwnerProducer, not from the
     * activity, so the view model is tied to this fragment.
     */
    public ChannelListFragment() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        viewModelDelegate = b0.a(this, r.b(ChannelListViewModel.class),
                new ViewModelStoreProducer(ownerProducer),
                null
        );
    }

    private final ChannelListViewModel viewModelInstance() {
        return (ChannelListViewModel) viewModelDelegate.getValue();
    }

    private final void setupRecyclerView() {
        // A tap becomes a ChannelSelected action. Navigation then comes back through the route
        // events.
        adapter = new ChannelAdapter((ChannelItemUIModel item) -> {
            viewModelInstance().handleEvent(new ChannelListAction.ChannelSelected(item));
            return s.a;
        });
        RecyclerView c1 = binding.recyclerView;
        ChannelAdapter channelAdapter = adapter;
        // adapter was assigned just above, so the else branch cannot run here.
        if (channelAdapter != null) {
            c1.setAdapter(channelAdapter);
        } else {
            l_2.q("adapter");
            throw null;
        }
        RecyclerView c2 = binding.recyclerView;
        l_2.d(c2, "binding.recyclerView");
        RecyclerViewExtensionsKt.addDivider$default(c2, R.drawable.ic_divider_horizontal, 0, 2, null);
    }

    private final void observeRoute() {
        // Each route is launched with this fragment's context. The fade transition is applied only
        // while k() returns an activity.
        LiveDataExtensionsKt.observeEvent(viewModelInstance().getEvents(), this, (Route route) -> {
            l_2.e(route, "route");
            Context context = q1();
            l_2.d(context, "requireContext()");
            route.launch(context);
            Activity activity = k();
            if (activity != null) {
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
            return s.a;
        });
    }

    private final void observeUiState() {
        // Loaded sets the placeholder to READY and submits the items. Loading and Error change
        // only the placeholder and leave the last list in the adapter.
        LiveDataExtensionsKt.observeNonNull(viewModelInstance().getUiState(), this, (ChannelListUiState uiState) -> {
            l_2.e(uiState, "uiState");
            if (uiState instanceof ChannelListUiState.Loaded) {
                binding.placeholderView.setState(PlaceholderView.ViewState.READY);
                ChannelAdapter adapter = this.adapter;
                // setupRecyclerView runs before this observer is registered in P0, so adapter is
                // already set.
                if (adapter != null) {
                    adapter.C(((ChannelListUiState.Loaded) uiState).getItems());
                } else {
                    l_2.q("adapter");
                    throw null;
                }
            } else if (uiState instanceof ChannelListUiState.Loading) {
                binding.placeholderView.setState(PlaceholderView.ViewState.LOADING);
            } else if (l_2.a(uiState, ChannelListUiState.Error.INSTANCE)) {
                binding.placeholderView.setState(PlaceholderView.ViewState.ERROR);
            }

            return s.a;
        });
    }

    @Override
    public View u0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l_2.e(inflater, "inflater");
        FragmentChannelListBinding inflate = FragmentChannelListBinding.inflate(inflater, container, false);
        l_2.d(inflate, "inflate(inflater, container, false)");
        // Every later step reads binding, so nothing may touch the views before this assignment.
        binding = inflate;
        return binding.getRootView();
    }

    @Override
    public void P0(View view, Bundle savedInstanceState) {
        l_2.e(view, "view");
        super.P0(view, savedInstanceState);
        setupRecyclerView();
        binding.placeholderView.setOnRefreshClickListener(() -> {
            viewModelInstance().handleEvent(ChannelListAction.Refresh.INSTANCE);
            return s.a;
        });
        observeUiState();
        observeRoute();
        // A refresh is requested each time P0 runs, not only when the fragment is first created.
        viewModelInstance().handleEvent(ChannelListAction.Refresh.INSTANCE);
    }

}
