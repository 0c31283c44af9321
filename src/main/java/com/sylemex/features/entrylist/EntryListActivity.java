/*
 * Shows one page of entries for a topic, loaded by EntryListViewModel. Launch arguments are read
 * lazily from the intent. onCreate inflates the layout and wires click handlers, each of which
 * sends an EntryListEvent to the view model. It then subscribes to the view model's UI state and
 * one-off events and sends a Load event. State updates drive the list adapter, page label,
 * progress spinner, placeholder and favorite icon. IntentFactory builds launch intents, and
 * EntryListTrackerInjector sets the analytics tracker before onCreate reads it.
 */
package com.sylemex.features.entrylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.ui.binding.ActivityEntryListBinding;
import app.ui.binding.PaginationBinding;
import app.ui.extensions.LiveDataExtensionsKt;
import app.ui.extensions.RecyclerViewExtensionsKt;
import app.ui.extensions.ViewVisibilityKt;

import com.sylemex.R;
import com.sylemex.features.entrylist.adapter.EntryListAdapter;
import com.sylemex.widget.PlaceholderView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class EntryListActivity extends EntryListBaseActivity {
    /**
     * Shared factory instance that callers reach as Companion, as DeepLinkActivity does.
     */
    public static final IntentFactory Companion = new IntentFactory(null);

    /**
     * Each Lazy reads its intent extra on first access, so nothing is read from the intent while
     * the activity is still being constructed.
     */
    private final Lazy titleArg;
    private final Lazy linkArg;
    private final Lazy idArg;
    private final Lazy modeArg;
    /**
     * Assigned in onCreate; every setup and render method dereferences it, so none of them may run
     * earlier.
     */
    private ActivityEntryListBinding binding;
    private EntryListAdapter adapter;
    private final Lazy viewModel;

    /**
     * Public and non-final so that EntryListTrackerInjector can assign it. getTracker throws if it
     * is still unset.
     */
    public AnalyticsTracker tracker;

    /**
     * These static bridges let the adapter callback, the placeholder callback and the state
     * observer reach private members.
     */
    public static final EntryListViewModel getViewModelOf(EntryListActivity activity) {
        return activity.getViewModel();
    }

    public static final void onError(EntryListActivity activity) {
        activity.showError();
    }

    public static final void onFavorite(
        EntryListActivity activity,
        EntryListState.Favourite state
    ) {
        activity.renderFavorite(state);
    }

    public static final void onLoading(EntryListActivity activity) {
        activity.showLoading();
    }

    public static final void onLoaded(
        EntryListActivity activity,
        EntryListState.Content content
    ) {
        activity.renderLoaded(content);
    }

    public EntryListActivity() {
        super();
        // The view model is created on the first getValue from this activity's ViewModelStore and
        // default factory, so the same instance survives when the activity is recreated.
        viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(EntryListViewModel.class),
            () -> {
                ViewModelStore store = getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            },
            () -> getDefaultViewModelProviderFactory()
        );
        titleArg = LazyKt.lazy(() -> getIntent().getStringExtra("key_title"));
        linkArg = LazyKt   .lazy(() -> getIntent().getStringExtra("key_link"));
        idArg   = LazyKt   .lazy(() -> getIntent().getStringExtra("key_id"));
        modeArg = LazyKt   .lazy(() -> {
            // A missing key_mode falls back to POPULAR's ordinal, so intents from createIntentById
            // open in POPULAR mode. The mode travels as an ordinal: reordering EntryListMode
            // changes which mode a given number selects, and an out-of-range number throws
            // ArrayIndexOutOfBoundsException.
            int index = getIntent().getIntExtra(
                "key_mode",
                EntryListMode.POPULAR.ordinal()
            );
            return EntryListMode.values()[index];
        });
    }

    private String getIdArg() {
        return (String) idArg.getValue();
    }

    private EntryListMode getMode() {
        return (EntryListMode) modeArg.getValue();
    }

    private String getLinkArg() {
        return (String) linkArg.getValue();
    }

    private String getTitleArg() {
        return (String) titleArg.getValue();
    }

    private EntryListViewModel getViewModel() {
        return (EntryListViewModel) viewModel.getValue();
    }

    private void setupFilters() {
        // Filters
        binding.popularButton.setOnClickListener(view -> onPopularClicked(this, view));
        binding.todayButton.  setOnClickListener(view -> onTodayClicked(this, view));
    }

    /**
     * Maps the two toggle buttons to a mode. An active popular button sends ALL, an active today
     * button sends TODAY, and neither active sends NONE. At most one of them is active, because
     * each click handler clears the other.
     */
    private static final void applyFilter(EntryListActivity activity) {
        EntryListEvent.ModeChanged event;
        if (activity.binding.popularButton.isActivated()) {
            event = new EntryListEvent.ModeChanged(EntryListMode.ALL);
        } else {
            boolean isTodayActivated = activity.binding.todayButton.isActivated();
            if (isTodayActivated) {
                event = new EntryListEvent.ModeChanged(EntryListMode.TODAY);
            } else {
                event = new EntryListEvent.ModeChanged(EntryListMode.NONE);
            }
        }

        activity.getViewModel().onEvent(event);
    }

    private static final void onPopularClicked(
        EntryListActivity activity,
        View it
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // The tap toggles the button: tapping popular twice sends ALL and then NONE.
        it.setActivated(!it.isActivated());
        if (it.isActivated()) {
            // Activating one filter deactivates the other, so applyFilter never sees both active.
            activity.binding.todayButton.setActivated(false);
        }

        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewVisibilityKt.performHapticFeedback(it);

        applyFilter(activity);
    }

    private static final void onTodayClicked(
        EntryListActivity activity,
        View it
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Same toggle as onPopularClicked with the two buttons swapped; an active today button
        // sends TODAY.
        it.setActivated(!it.isActivated());
        if (it.isActivated()) {
            activity.binding.popularButton.setActivated(false);
        }

        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewVisibilityKt.performHapticFeedback(it);

        applyFilter(activity);
    }

    private void setupViews() {
        // Setup views
        binding.titleView.setText(getTitleArg());
        binding.backButton.setOnClickListener(view -> onBackClicked(this, view));
        binding.favoriteButton.setOnClickListener(view -> onFavoriteClicked(this, view));
        binding.shareButton.setOnClickListener(view -> onShareClicked(this, view));

        // Setup recycler view
        adapter = new EntryListAdapter(entry -> {
            Intrinsics.checkNotNullParameter(entry, "it");
            // A tap on an entry's action is forwarded with the tapped entry, and the view model
            // decides what happens.
            getViewModelOf(this).onEvent(new EntryListEvent.EntryActionClicked(entry));
            return Unit.INSTANCE;
        });

        binding.recyclerView.setAdapter(adapter);
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // Mask 2 makes the helper use its own default in place of the 0 given as the third
        // argument.
        RecyclerViewExtensionsKt.addDivider$default(recyclerView, R.drawable.ic_divider_horizontal, 0, 2, null);

        // Setup filters
        setupFilters();

        // Setup pagination
        PaginationBinding pagination = binding.pageNavigator;
        // Each page button gives haptic feedback and sends the matching page event. Page bounds
        // and the current page live in the view model, not here.
        pagination.pageStart.   setOnClickListener(view -> onPageFirstClicked(this, view));
        pagination.pageEnd.     setOnClickListener(view -> onPageLastClicked(this, view));
        pagination.pageNext.    setOnClickListener(view -> onPageNextClicked(this, view));
        pagination.pagePrevious.setOnClickListener(view -> onPagePreviousClicked(this, view));

        // Setup placeholder
        binding.placeholderView.setOnRefreshClickListener(() -> {
            // Refresh lets the user retry from the error placeholder that showError sets.
            getViewModelOf(this).onEvent(EntryListEvent.Refresh.INSTANCE);
            return Unit.INSTANCE;
        });
    }

    private static final void onBackClicked(EntryListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    private static final void onFavoriteClicked(EntryListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getViewModel().onEvent(EntryListEvent.ToggleFavourite.INSTANCE);
    }

    private static final void onShareClicked(EntryListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getViewModel().onEvent(EntryListEvent.Share.INSTANCE);
    }

    private static final void onPageFirstClicked(EntryListActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewVisibilityKt.performHapticFeedback(it);
        activity.getViewModel().onEvent(EntryListEvent.FirstPage.INSTANCE);
    }

    private static final void onPageLastClicked(EntryListActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewVisibilityKt.performHapticFeedback(it);
        activity.getViewModel().onEvent(EntryListEvent.LastPage.INSTANCE);
    }

    private static final void onPageNextClicked(EntryListActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewVisibilityKt.performHapticFeedback(it);
        activity.getViewModel().onEvent(EntryListEvent.NextPage.INSTANCE);
    }

    private static final void onPagePreviousClicked(EntryListActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewVisibilityKt.performHapticFeedback(it);
        activity.getViewModel().onEvent(EntryListEvent.PreviousPage.INSTANCE);
    }

    /**
     * Sends all four launch arguments at once. Extras absent from the intent arrive as null: an
     * intent from createIntentById gives a null title and link and POPULAR mode, while one from
     * createIntent gives a null id.
     */
    private void requestEntries() {
        getViewModel().onEvent(
            new EntryListEvent.Load(
                getLinkArg(),
                getMode(),
                getIdArg(),
                getTitleArg()
            )
        );
    }

    private void observeEvents() {
        // Each event launches itself from this activity. The fade animation is then applied to
        // whatever transition that launch started.
        LiveDataExtensionsKt.observeEvent(getViewModel().getEvents(), this, event -> {
            Intrinsics.checkNotNullParameter(event, "it");
            event.launch(EntryListActivity.this);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return Unit.INSTANCE;
        });
    }

    private void observeState() {
        LiveDataExtensionsKt.observeNonNull(
            getViewModel().getUiState(),
            this,
            uiState -> {
                Intrinsics.checkNotNullParameter(uiState, "uiState");

                // Content renders the page, Loading shows the spinner, Error shows the error
                // placeholder and Favourite updates the favorite icon. Any other state is
                // ignored.
                if (uiState instanceof EntryListState.Content) {
                    onLoaded(EntryListActivity.this, (EntryListState.Content) uiState);

                } else if (uiState instanceof EntryListState.Loading) {
                    onLoading(EntryListActivity.this);

                } else if (uiState instanceof EntryListState.Error) {
                    onError(EntryListActivity.this);

                } else if (uiState instanceof EntryListState.Favourite) {
                    onFavorite(EntryListActivity.this, (EntryListState.Favourite) uiState);

                }

                return Unit.INSTANCE;
            }
        );
    }

    /**
     * The list adapter is left as it was, so the entries from the last loaded page are not cleared
     * here.
     */
    private void showError() {
        binding.placeholderView.setState(PlaceholderView.ViewState.ERROR);

        // Hide page loading
        ProgressBar progressLoading = binding.pageNavigator.progressLoading;
        Intrinsics.checkNotNullExpressionValue(progressLoading, "binding.pageNavigator.progressLoading");
        // The spinner is faded out so it does not keep running behind the error state. Mask 1
        // takes the helper's default for the boolean passed as false.
        ViewVisibilityKt.fadeOut$default(progressLoading, false, 1, null);
    }

    private void renderFavorite(EntryListState.Favourite state) {
        // true selects the filled icon and false the empty one; this method only changes the icon.
        int favicon = state.getFavourite() ?
            R.drawable.ic_favorite_filled :
            R.drawable.ic_favorite_empty;

        binding.favoriteButton.setImageResource(favicon);
    }

    /**
     * Only the spinner changes. The list, page label and placeholder keep their previous values
     * while the next page loads.
     */
    private void showLoading() {
        ProgressBar progressLoading = binding.pageNavigator.progressLoading;
        Intrinsics.checkNotNullExpressionValue(progressLoading, "binding.pageNavigator.progressLoading");
        ViewVisibilityKt.fadeIn(progressLoading);
    }

    public final AnalyticsTracker getTracker() {
        // Throws if onCreate reaches getTracker before EntryListTrackerInjector has assigned the
        // field.
        if (this.tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            throw null;
        }
        return this.tracker;
    }

    private void renderLoaded(EntryListState.Content content) {
        // Render success
        binding.titleView.setText(content.getTitle());

        // Enable favorite and share buttons after loading
        binding.favoriteButton.setClickable(true);
        // Nothing in this class makes these buttons unclickable again, so a later error leaves
        // them enabled.
        binding.shareButton.   setClickable(true);

        // Show content
        binding.placeholderView.setState(PlaceholderView.ViewState.READY);

        // Set list data
        adapter.submitList(content.getEntries());

        // Render pagination
        String pageText = content.getPage() + " - " + content.getPageCount();
        // For example, page 3 of 12 pages shows "3 - 12".
        binding.pageNavigator.currentPage.setText(pageText);

        // Hide page loader
        ProgressBar progressLoading = binding.pageNavigator.progressLoading;
        Intrinsics.checkNotNullExpressionValue(progressLoading, "binding.pageNavigator.progressLoading");
        // The spinner started by showLoading is hidden only here or in showError.
        ViewVisibilityKt.fadeOut$default(progressLoading, false, 1, null);
    }

    /**
     * The binding must be set before setupViews, because every setup step touches it. Observers
     * are attached before the first load, and the tracker must already be injected when
     * getTracker runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initial binding
        ActivityEntryListBinding binding = ActivityEntryListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        // The view tree must be set before setupViews looks up and wires its child views.
        setContentView(this.binding.getRoot());

        // Initial setup
        setupViews();
        observeState();
        observeEvents();
        requestEntries();

        // Initial analytics
        getTracker().trackScreen(AnalyticsScreen.EntryList);
    }

    //region Intent factory

    /**
     * Intent factory for `EntryListActivity`.
     */
    public static final class IntentFactory {

        private IntentFactory() {
            super();
        }

        /**
         * The argument is ignored; this public constructor just delegates to the private one and
         * is how the Companion field is created.
         */
        public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the mode as its ordinal, which modeArg reads back. link may be null and key_id is
         * not set, so requestEntries sends a null id.
         */
        public final Intent createIntent(
            Context context,
            String title,
            @Nullable String link,
            EntryListMode mode
        ) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title,   "title");
            Intrinsics.checkNotNullParameter(mode,    "mode");

            Intent intent = new Intent(context, EntryListActivity.class);
            intent.putExtra("key_title", title);
            intent.putExtra("key_link", link);
            intent.putExtra("key_mode", mode.ordinal());
            return intent;
        }

        /**
         * Sets only key_id. The opened screen has no title and no link until content arrives, and
         * its mode defaults to POPULAR.
         */
        public final Intent createIntentById(Context context, String id) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(id,      "id");

            Intent intent = new Intent(context, EntryListActivity.class);
            intent.putExtra("key_id", id);
            return intent;
        }
    }

    //endregion
}
