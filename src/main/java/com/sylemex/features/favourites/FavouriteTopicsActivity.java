/*
 * Screen that lists favourite topics. onCreate inflates the layout, wires up the toolbar, list and
 * placeholder, subscribes to the view model's state and navigation events, and records a screen
 * view. onStart asks the view model to load, so the list is reloaded each time the screen becomes
 * visible. State updates drive the list and the placeholder. A tapped row goes back to the view
 * model as TopicClicked, and the view model answers with a Route that the activity launches. The
 * view model is created lazily and kept in the activity's ViewModelStore.
 */
package com.sylemex.features.favourites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.sylemex.features.favourites.adapter.FavouriteTopicItem;
import com.sylemex.features.favourites.adapter.FavouriteTopicsAdapter;
import com.sylemex.widget.PlaceholderView;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.ui.binding.FavouriteTopicsBinding;
import app.ui.extensions.LiveDataExtensionsKt;
import app.ui.extensions.RecyclerViewExtensionsKt;
import app.ui.extensions.ViewVisibilityKt;
import app.ui.state.Route;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The Hilt base class injects this instance through FavouriteTopicsComponent once its context
 * becomes available.
 */
public final class FavouriteTopicsActivity extends FavouriteTopicsBaseActivity {
    /**
     * The Companion holds the static createIntent factory.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set once in onCreate. Every read checks it and throws UninitializedPropertyAccessException
     * if it is null, so no view helper may run before onCreate has inflated it.
     */
    private FavouriteTopicsBinding binding;

    /**
     * Created in setUpViews and read by the state observer, which is why setUpViews runs before
     * observeState.
     */
    private FavouriteTopicsAdapter adapter;
    /**
     * ViewModelLazy resolves the view model on the first getValue, using this activity's store and
     * default factory. Because the view model lives in the store, it survives configuration
     * changes.
     */
    private final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FavouriteTopicsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Public so that code outside the class can assign it, as injectTracker does. getTracker
     * throws while it is still null.
     */
    public AnalyticsTracker tracker;

    private final FavouriteTopicsViewModel getViewModel() {
        return (FavouriteTopicsViewModel) this.viewModel.getValue();
    }

    private final void setUpViews() {
        FavouriteTopicsBinding titleBinding = this.binding;
        // Starts null and is set from the field further down, after the adapter has been created.
        FavouriteTopicsAdapter favouriteTopicsAdapter = null;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            titleBinding = null;
        }
        titleBinding.toolbar.title.setText(com.sylemex.R.string.favourites_title);
        final FavouriteTopicsActivity favouriteTopicsActivity = this;
        FavouriteTopicsBinding backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            backBinding = null;
        }
        // The listener calls the static onBackClicked, which just finishes the activity.
        backBinding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FavouriteTopicsActivity.onBackClicked(favouriteTopicsActivity, view);
            }
        });
        // Adapter callback that wraps each tapped FavouriteTopicItem in a TopicClicked event. The
        // activity does not navigate here itself; it waits for the Route the view model emits.
        final class TopicSelectedListener extends Lambda<Unit> implements Function1<FavouriteTopicItem, Unit> {
            TopicSelectedListener() {
                super(1);
            }

            @Override
            public Unit invoke(FavouriteTopicItem p1) {
                onTopicSelected(p1);
                return Unit.INSTANCE;
            }

            public final void onTopicSelected(FavouriteTopicItem it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FavouriteTopicsActivity.this.getViewModel().onEvent(new FavouriteTopicsEvent.TopicClicked(it));
            }
        }
        this.adapter = new FavouriteTopicsAdapter(new TopicSelectedListener());
        FavouriteTopicsBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        }
        RecyclerView recyclerView = listBinding.recyclerView;
        FavouriteTopicsAdapter favouriteTopicsAdapter2 = this.adapter;
        if (favouriteTopicsAdapter2 != null) {
            favouriteTopicsAdapter = favouriteTopicsAdapter2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter(favouriteTopicsAdapter);

        FavouriteTopicsBinding dividerBinding = this.binding;
        if (dividerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dividerBinding = null;
        }

        RecyclerView recyclerView2 = dividerBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerView");
        // This is the Kotlin default-argument form: mask 2 marks the second parameter as unset, so
        // the 0 passed is replaced by that parameter's default.
        RecyclerViewExtensionsKt.addDivider$default(recyclerView2, com.sylemex.R.drawable.ic_divider_horizontal, 0, 2, null);

        FavouriteTopicsBinding placeholderBinding = this.binding;
        if (placeholderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            placeholderBinding = null;
        }
        PlaceholderView placeholderView = placeholderBinding.placeholderView;

        String emptyText = getString(com.sylemex.R.string.empty_favourites_text);
        Intrinsics.checkNotNullExpressionValue(emptyText, "getString(R.string.empty_favourites_text)");
        // The placeholder text is set only once, here. render later switches only the
        // placeholder's state.
        placeholderView.setErrorText(emptyText);
    }

    private static final void onBackClicked(FavouriteTopicsActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private final void observeRoute() {
        // Each Route is launched from this activity, and the default window transition is then
        // replaced with a fade in and fade out.
        final class RouteObserver extends Lambda<Unit> implements Function1<Route, Unit> {
            RouteObserver() {
                super(1);
            }

            @Override
            public Unit invoke(Route p1) {
                openRoute(p1);
                return Unit.INSTANCE;
            }

            public final void openRoute(Route route) {
                Intrinsics.checkNotNullParameter(route, "route");
                route.launch(FavouriteTopicsActivity.this);
                FavouriteTopicsActivity.this.overridePendingTransition(com.sylemex.R.anim.fade_in, com.sylemex.R.anim.fade_out);
            }
        }
        // This activity is passed as the lifecycle owner, so route events are observed only within
        // its lifecycle.
        LiveDataExtensionsKt.observeEvent(getViewModel().getEvents(), this, new RouteObserver());
    }

    private final void observeState() {
        final class StateObserver extends Lambda<Unit> implements Function1<FavouriteTopicsState, Unit> {
            StateObserver() {
                super(1);
            }

            @Override
            public Unit invoke(FavouriteTopicsState p1) {
                render(p1);
                return Unit.INSTANCE;
            }

            /**
             * Empty fades the list out and puts the placeholder in its EMPTY state. Loaded fades
             * the list in, sets the placeholder to READY and submits the topics to the adapter.
             * These two branches cover both FavouriteTopicsState subclasses.
             */
            public final void render(FavouriteTopicsState state) {
                Intrinsics.checkNotNullParameter(state, "state");
                // Empty is a singleton, so equality with its INSTANCE identifies it.
                if (Intrinsics.areEqual(state, FavouriteTopicsState.Empty.INSTANCE)) {
                    FavouriteTopicsBinding listBinding = FavouriteTopicsActivity.this.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        listBinding = null;
                    }
                    RecyclerView recyclerView = listBinding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                    // Mask 1 leaves the first optional parameter at its default, so the false
                    // passed for it is not used.
                    ViewVisibilityKt.fadeOut$default(recyclerView, false, 1, null);
                    FavouriteTopicsBinding placeholderBinding = FavouriteTopicsActivity.this.binding;
                    if (placeholderBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        placeholderBinding = null;
                    }
                    placeholderBinding.placeholderView.setState(PlaceholderView.ViewState.EMPTY);
                } else if (state instanceof FavouriteTopicsState.Loaded) {
                    FavouriteTopicsBinding listBinding = FavouriteTopicsActivity.this.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        listBinding = null;
                    }
                    RecyclerView recyclerView = listBinding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                    ViewVisibilityKt.fadeIn(recyclerView);
                    FavouriteTopicsBinding placeholderBinding = FavouriteTopicsActivity.this.binding;
                    if (placeholderBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        placeholderBinding = null;
                    }
                    placeholderBinding.placeholderView.setState(PlaceholderView.ViewState.READY);
                    FavouriteTopicsAdapter topicsAdapter = FavouriteTopicsActivity.this.adapter;
                    if (topicsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        topicsAdapter = null;
                    }
                    // The list is handed over as it is, and the adapter diffs it against the rows
                    // it already shows.
                    topicsAdapter.submitList(((FavouriteTopicsState.Loaded) state).getTopics());
                }
            }
        }
        // This runs after setUpViews, so the binding and the adapter exist before the first state
        // is rendered.
        LiveDataExtensionsKt.observeNonNull(getViewModel().getUiState(), this, new StateObserver());
    }

    public final AnalyticsTracker getTracker() {
        AnalyticsTracker analyticsTracker = this.tracker;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        // throwUninitializedPropertyAccessException always throws, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because it fires the context-available listeners through
        // which the Hilt base injects this activity.
        super.onCreate(savedInstanceState);
        FavouriteTopicsBinding inflate = FavouriteTopicsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        // inflate was just checked to be non-null, so this branch cannot run.
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // setUpViews must come before the observers, because render uses the adapter it creates.
        setUpViews();
        observeState();
        observeRoute();
        // getTracker throws unless injection has already filled in the tracker.
        getTracker().trackScreen(AnalyticsScreen.Favorites);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is sent on every start, including when the user returns from a topic opened through
        // a Route.
        getViewModel().onEvent(FavouriteTopicsEvent.Load.INSTANCE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds an explicit intent for this activity with no extras, since onCreate reads none.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, FavouriteTopicsActivity.class);
        }
    }
}
