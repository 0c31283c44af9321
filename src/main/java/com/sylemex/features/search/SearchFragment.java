/*
 * Shows search results in a list and forwards queries and item actions to SearchViewModel as
 * events. The host feeds queries through search. The view model answers with SearchState updates,
 * which toggle the progress bar or fill the adapter, and with routes that this fragment launches.
 * The binding is set in onCreateView and the adapter in onViewCreated, and both observers are
 * registered after them because their callbacks use both.
 */
package com.sylemex.features.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentSearchBinding;
import app.ui.extensions.LiveDataExtensionsKt;
import app.ui.extensions.RecyclerViewExtensionsKt;
import app.ui.extensions.ViewVisibilityKt;

import com.sylemex.R;
import com.sylemex.features.search.adapter.SearchAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Show results of search request
 */
public final class SearchFragment extends SearchHiltFragment {

    private FragmentSearchBinding binding;

    private SearchAdapter adapter;

    /**
     * Created in the constructor but resolved only on the first getValue, which may come from
     * search before any view exists.
     */
    private final Lazy<SearchViewModel> viewModelLazy;

    public SearchFragment() {
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new ViewModelStoreSupplier(new FragmentSupplier(this)), null /*factory*/);
    }

    private SearchViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    private void observeNavigation() {
        // Bound to the view lifecycle owner, so the observer is removed when the view is destroyed
        // and registered afresh on the next onViewCreated.
        LiveDataExtensionsKt.observeEvent(
                getViewModel().getEvents(),
                getViewLifecycleOwner(),
                route -> {
                    Intrinsics.checkNotNullParameter(route, "route");
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // The fade override follows the launch so it applies to the transition just
                    // started; it is skipped when no activity is attached.
                    route.launch(context);
                    Activity activity = getActivity();
                    if (activity != null)
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return Unit.INSTANCE;
                });
    }

    private void observeState() {
        LiveDataExtensionsKt.observeNonNull(
                getViewModel().getUiState(),
                getViewLifecycleOwner(),
                state -> {
                    Intrinsics.checkNotNullParameter(state, "state");
                    // A results state hides the progress bar and hands its list to the adapter,
                    // and a loading state shows the bar; any other state changes nothing.
                    if (state instanceof SearchState.SearchResults) {
                        ProgressBar progressLoading = binding.progressLoading;
                        Intrinsics.checkNotNullExpressionValue(progressLoading, "binding.progressLoading");
                        ViewVisibilityKt.fadeOut(progressLoading, false);
                        adapter.submitList(((SearchState.SearchResults) state).getItems());
                    } else if (state instanceof SearchState.SearchLoading) {
                        ProgressBar progressLoading = binding.progressLoading;
                        Intrinsics.checkNotNullExpressionValue(progressLoading, "binding.progressLoading");
                        ViewVisibilityKt.fadeIn(progressLoading);
                    }

                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The first callback turns a tap into ItemOpened and the second turns a removal into
        // ItemRemoved. Both go to the view model.
        adapter = new SearchAdapter(
                it -> {
                    // Each callback returns Unit because the adapter takes Kotlin functions.
                    Intrinsics.checkNotNullParameter(it, "it");
                    getViewModel().onEvent(new SearchEvent.ItemOpened(it));
                    return Unit.INSTANCE;
                }, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            getViewModel().onEvent(new SearchEvent.ItemRemoved(it));
            return Unit.INSTANCE;
        });

        // The adapter must exist before observeState runs below, since the first results state
        // calls submitList on it.
        binding.recyclerView.setAdapter(adapter);
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        RecyclerViewExtensionsKt.addDivider(recyclerView, R.drawable.ic_divider_horizontal, 0);

        // Ui state
        observeState();

        // Navigation
        observeNavigation();
    }

    /**
     * Resolving the view model needs the fragment to be attached, because the store comes from
     * this fragment; the query is then wrapped in SearchTextChanged for the view model.
     */
    public void search(@NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        getViewModel().onEvent(new SearchEvent.SearchTextChanged(text));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding.getRoot();
    }

}
