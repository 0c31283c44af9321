/*
 * Shows a refreshable list backed by a view model that is resolved lazily from this fragment's own
 * store. Once the view exists it wires the adapter and both refresh controls, observes UI state
 * and routes on the view lifecycle, then requests a first refresh. Item clicks and refreshes go
 * back to the view model as events, and state changes drive the placeholder, swipe indicator and
 * adapter.
 */
package com.sylemex.features.debelist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.binding.FragmentDebeListBinding;
import app.ui.extensions.LiveDataExtensionsKt;
import app.ui.extensions.RecyclerViewExtensionsKt;
import app.ui.state.Route;

import com.sylemex.R;
import com.sylemex.features.debelist.item.DebeItemAdapter;
import com.sylemex.features.debelist.item.DebeItemUiModel;
import com.sylemex.widget.PlaceholderView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DebeListFragment extends InjectableFragment {

  /**
   * Builds the callback for the placeholder's retry control, which sends the same refresh event as
   * a swipe.
   */
  private static final Function0<Unit> handleRefresh(DebeListFragment fragment) {
    return () -> {
      viewModelOf(fragment).handleEvent(DebeListEvent.RefreshEvent.INSTANCE);
      return Unit.INSTANCE;
    };
  }

  private static final DebeListViewModel viewModelOf(DebeListFragment fragment) {
    return fragment.getViewModel();
  }

  private DebeItemAdapter adapter;

  /**
   * Resolves the view model on first use against this fragment's store; with a null factory
   * producer, the fragment's default factory from InjectableFragment is used.
   */
  private final Lazy viewModelDelegate;
  /**
   * Guards onResume so the delayed scroll is posted once per fragment instance.
   */
  private boolean hasScheduledScroll;
  /**
   * Assigned in onCreateView, so every view access below depends on that having run.
   */
  private FragmentDebeListBinding binding;

  public DebeListFragment() {
    super();
    viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DebeListViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);
  }

  private final DebeListViewModel getViewModel() {
    return (DebeListViewModel) viewModelDelegate.getValue();
  }

  private final void setupRecyclerView() {
    final class ItemClick extends Lambda<Unit> implements Function1<DebeItemUiModel, Unit> {
      ItemClick() {
        super(1);
      }

      @Override
      public Unit invoke(DebeItemUiModel item) {
        onItemClick(item);
        return Unit.INSTANCE;
      }
      public final void onItemClick(DebeItemUiModel it) {
        viewModelOf(DebeListFragment.this).handleEvent(new DebeListEvent.ItemClickEvent(it));
      }
    }
    // The adapter must exist before observeUiState runs, since a Success state submits into it.
    adapter = new DebeItemAdapter(new ItemClick());
    binding.recyclerView.setAdapter(adapter);
    RecyclerViewExtensionsKt.addDivider$default(binding.recyclerView, R.drawable.ic_divider_horizontal, 0, 2, null);
  }

  private final void observeUiState() {
    final class UiStateObserver extends Lambda<Unit> implements Function1<DebeListUiState, Unit> {
      UiStateObserver() {
        super(1);
      }

      @Override
      public Unit invoke(DebeListUiState uiState) {
        onStateChanged(uiState);
        return Unit.INSTANCE;
      }
      public final void onStateChanged(DebeListUiState uiState) {
        // Success shows content, stops any swipe spinner and submits the new list to the adapter.
        if (uiState instanceof DebeListUiState.Success) {
          binding.placeholderView.setState(PlaceholderView.ViewState.READY);
          binding.swipeRefresh.setRefreshing(false);
          adapter.submitList(((DebeListUiState.Success)uiState).getItems());
          return;
        }
        // Loading changes only the placeholder and leaves the swipe indicator alone, so a
        // pull-to-refresh spinner keeps going until Success or Error.
        if (uiState instanceof DebeListUiState.Loading) {
          binding.placeholderView.setState(PlaceholderView.ViewState.LOADING_ANIMATED);
          return;
        }
        // Error is matched by equality with its single instance; any other state falls through
        // unchanged.
        if (Intrinsics.areEqual(uiState, DebeListUiState.Error.INSTANCE)) {
          binding.placeholderView.setState(PlaceholderView.ViewState.ERROR);
          binding.swipeRefresh.setRefreshing(false);
          return;
        }
      }
    }
    // Observation is tied to the view lifecycle owner, so it follows the view rather than the
    // fragment.
    LiveDataExtensionsKt.observeNonNull(getViewModel().getUiState(), getViewLifecycleOwner(), new UiStateObserver());
  }

  private final void observeRoutes() {
    final class RouteObserver extends Lambda<Unit> implements Function1<Route, Unit> {
      RouteObserver() {
        super(1);
      }

      @Override
      public Unit invoke(Route route) {
        onRoute(route);
        return Unit.INSTANCE;
      }

      public final void onRoute(Route route) {
        Context context = DebeListFragment.this.requireContext();
        // The fade is applied after launch returns; getActivity can be null when the fragment is
        // not attached, and then that step is skipped.
        route.launch(context);
        Activity activity = DebeListFragment.this.getActivity();
        if (activity != null) {
          activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
      }
    }
    LiveDataExtensionsKt.observeEvent(getViewModel().getEvents(), getViewLifecycleOwner(), new RouteObserver());
  }

  private static final void onRefresh(DebeListFragment fragment) {
    fragment.getViewModel().handleEvent(DebeListEvent.RefreshEvent.INSTANCE);
  }
  private static final void scrollToTop(DebeListFragment fragment) {
    fragment.binding.recyclerView.scrollToPosition(0);
  }
  // Scrolls the list back to the top once, shortly after the first call.
  @Override
  public void onResume() {
    super.onResume();
    if (!hasScheduledScroll) {
      // A Handler made this way binds to the calling thread's looper, the main thread in onResume,
      // so scrollToTop runs there 200 ms later.
      new Handler().postDelayed(() -> scrollToTop(this), 200L);
      hasScheduledScroll = true;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecyclerView();
    // The retry control and pull-to-refresh both send the same RefreshEvent.
    binding.placeholderView.setOnRefreshClickListener(handleRefresh(this));
    binding.swipeRefresh.setOnRefreshListener(() -> onRefresh(this));
    observeUiState();
    observeRoutes();
    // Each time the view is created, a refresh is requested after the observers are in place.
    viewModelOf(DebeListFragment.this).handleEvent(DebeListEvent.RefreshEvent.INSTANCE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    binding = FragmentDebeListBinding.inflate(inflater,container,false);
    return binding.getRoot();
  }
}
