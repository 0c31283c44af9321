/*
 * Main screen of the app: a toolbar driven by a search controller, a bottom bar whose tabs switch
 * a five-page ViewPager2, and a container where the search fragment fades in and out. onCreate
 * inflates the binding first, because every setup step and the lazily built
 * SearchToolbarController read it. It then wires the inner listener classes: tab selection moves
 * the pager, each selected page is reported to analytics, submitted queries go to SearchFragment,
 * and search toggles swap the search container with the bottom bar. The selected tab survives
 * recreation through the selected_tab bundle key.
 */
package com.sylemex.features.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.ui.binding.ActivityHomeBinding;
import app.ui.ThemeManager;
import app.ui.extensions.ViewVisibilityKt;

import com.sylemex.R;
import com.sylemex.features.search.SearchFragment;
import com.sylemex.widget.bottombar.ReadableBottomBar;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeActivity extends BaseHomeActivity {

  public static final Companion Companion = new Companion(null);
  /**
   * Built on its first getValue(), which happens at the setupMenu call in onCreate.
   */
  private final kotlin.Lazy presenter;

  private ActivityHomeBinding binding;
  private SearchFragment searchFragment;

  /**
   * themeUtils and tracker are public so HomeActivityFieldInjector can assign them; until then
   * their getters throw.
   */
  public ThemeManager themeUtils;

  public AnalyticsTracker tracker;

  public HomeActivity() {
    super();
    // PresenterInitializer reads binding when invoke() runs, so the controller must not be built before
    // onCreate assigns binding.
    presenter = LazyKt.lazy(new PresenterInitializer());
  }

  /**
   * These static accessors let the inner listener classes read the private binding and
   * searchFragment fields.
   */
  public static final ActivityHomeBinding access$getBinding$p(HomeActivity activity) {
    return activity.binding;
  }

  public static final SearchFragment access$getSearchFragment$p(HomeActivity activity) {
    return activity.searchFragment;
  }

  private final void setupToolbar() {
    setSupportActionBar(binding.toolbar);
  }

  private final SearchToolbarController getPresenter() {
    return (SearchToolbarController) presenter.getValue();
  }

  /**
   * On first launch savedInstanceState is null and no index is applied; after recreation the index
   * stored by onSaveInstanceState is restored before the select listener is attached.
   */
  private final void setupBottomBar(Bundle savedInstanceState) {
    int selectedTab;
    if (savedInstanceState != null) {
      // Bundle.getInt returns 0 when the key is absent.
      selectedTab = savedInstanceState.getInt("selected_tab");
      binding.bottomBar.setSelectedItemIndex(selectedTab);
    }

    binding.bottomBar.setOnItemSelectListener(new TabSelectListener());
  }

  private final void setupViewPager() {
    binding.viewpager.setAdapter(new HomePagerAdapter(this));
    // Swiping is disabled, so pages change only through setCurrentItem, which TabSelectListener
    // calls when a tab is chosen.
    binding.viewpager.setUserInputEnabled(false);
    binding.viewpager.setCurrentItem(0);
    ViewPager2 viewPager = binding.viewpager;
    Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewpager");
    // Each selected page index reaches PageChangeListener.trackPage.
    ViewPagerUtilsKt.registerPageChangeListener(viewPager, new PageChangeListener());
  }

  private final void setupSearchFragment() {
    // Looks for an existing fragment under tag SEARCH; only when none is found is a new one
    // created and committed into the search container with a back stack entry named SEARCH.
    searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag("SEARCH");
    if (searchFragment == null) {
      searchFragment = new SearchFragment();
      FragmentTransaction transaction = getSupportFragmentManager()
          .beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
      SearchFragment searchFragment = this.searchFragment;
      Intrinsics.checkNotNull(searchFragment);
      transaction.replace(R.id.fragment_container_search, searchFragment)
          .addToBackStack("SEARCH")
          .commit();
    }
  }

  public final ThemeManager getThemeUtils() {
    ThemeManager themeManager = themeUtils;
    // If the field was never assigned, this does not return: throw null raises
    // NullPointerException if throwUninitializedPropertyAccessException returns.
    if (themeManager != null) {
      return themeManager;
    }
    Intrinsics.throwUninitializedPropertyAccessException("themeUtils");
    throw null;
  }

  /**
   * Throws the same way as getThemeUtils if tracker was never assigned.
   */
  public final AnalyticsTracker getTracker() {
    AnalyticsTracker analyticsTracker = tracker;
    if (analyticsTracker != null) {
      return analyticsTracker;
    }
    Intrinsics.throwUninitializedPropertyAccessException("tracker");
    throw null;
  }

  @Override
  public void onBackPressed() {
    // Back first closes an expanded search, hiding the controller's search and fading out the
    // container; it leaves the activity only when search is collapsed.
    if (getPresenter().getSearchExpanded()) {
      getPresenter().setSearchShown(false);
      FrameLayout fragmentContainerSearch = binding.fragmentContainerSearch;
      Intrinsics.checkNotNullExpressionValue(fragmentContainerSearch, "binding.fragmentContainerSearch");
      ViewVisibilityKt.fadeOut$default(fragmentContainerSearch, false, 1, null);
    } else {
      finish();
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityHomeBinding inflated = ActivityHomeBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
    binding = inflated;
    if (inflated == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    setContentView(inflated.getRoot());
    setupToolbar();
    getPresenter().setupMenu();
    setupBottomBar(savedInstanceState);
    // searchFragment is assigned here, before SearchQueryListener is registered below; that
    // listener still skips a null fragment.
    setupSearchFragment();
    setupViewPager();
    getPresenter().setQueryListener(new SearchQueryListener());
    getPresenter().setToggleListener(new SearchVisibilityListener());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    Intrinsics.checkNotNullExpressionValue(inflater, "menuInflater");
    inflater.inflate(R.menu.menu_home, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // The controller gets the first chance at a menu item; only items it does not handle (it
    // returns false) reach the default handling.
    if (getPresenter().onOptionsItemSelected(item)) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }


  @Override
  protected void onRestart() {
    super.onRestart();
    // The changed flag is cleared before recreate(), so the recreated activity's next restart does
    // not recreate again for the same change.
    if (getThemeUtils().isThemeChanged()) {
      getThemeUtils().clearThemeChanged();
      recreate();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    Intrinsics.checkNotNullParameter(outState, "outState");
    ActivityHomeBinding activityHomeBinding = binding;
    if (activityHomeBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // Written under selected_tab, the key setupBottomBar reads back; for example, with the third
    // tab selected, index 2 is saved and then restored.
    outState.putInt("selected_tab", activityHomeBinding.bottomBar.getSelectedItemIndex());
    super.onSaveInstanceState(outState);
  }


  public static final class Companion {
    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Builds an explicit Intent targeting HomeActivity from the given context.
     */
    public final Intent newIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new Intent(context, HomeActivity.class);
    }
  }

  /**
   * Function0 that builds the SearchToolbarController around the activity's binding; kotlin.Lazy
   * calls it once and caches the result.
   */
  final class PresenterInitializer extends Lambda<SearchToolbarController>
      implements kotlin.jvm.functions.Function0<SearchToolbarController> {
    PresenterInitializer() {
      super(0);
    }

    @Override
    public final SearchToolbarController invoke() {
      return new SearchToolbarController(HomeActivity.access$getBinding$p(HomeActivity.this));
    }
  }

  final class SearchQueryListener extends Lambda implements kotlin.jvm.functions.Function1 {
    SearchQueryListener() {
      super(1);
    }

    @Override
    public Object invoke(Object o1) {
      // The query arrives boxed as Object; it is cast to String and sent to SearchFragment.search,
      // or dropped when searchFragment is null.
      submitQuery((String) o1);
      return Unit.INSTANCE;
    }

    public final void submitQuery(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      SearchFragment searchFragment = HomeActivity.access$getSearchFragment$p(HomeActivity.this);
      if (searchFragment != null) {
        searchFragment.search(it);
      }
    }
  }

  final class SearchVisibilityListener extends Lambda implements kotlin.jvm.functions.Function1 {
    SearchVisibilityListener() {
      super(1);
    }

    @Override
    public Object invoke(Object o1) {
      setSearchVisible((Boolean) o1);
      return Unit.INSTANCE;
    }

    public final void setSearchVisible(boolean visible) {
      // true shows search: the container fades in and the bottom bar gets false. false reverses
      // both, fading the container out and passing true for the bottom bar.
      if (visible) {
        FrameLayout fragmentContainerSearch = HomeActivity.access$getBinding$p(HomeActivity.this).fragmentContainerSearch;
        Intrinsics.checkNotNullExpressionValue(fragmentContainerSearch, "binding.fragmentContainerSearch");
        ViewVisibilityKt.fadeIn(fragmentContainerSearch);
        ReadableBottomBar bottomBar = HomeActivity.access$getBinding$p(HomeActivity.this).bottomBar;
        Intrinsics.checkNotNullExpressionValue(bottomBar, "binding.bottomBar");
        ViewVisibilityKt.setVisibleOrGone$default(bottomBar, false, false, 2, null);
      } else {
        FrameLayout fragmentContainerSearch = HomeActivity.access$getBinding$p(HomeActivity.this).fragmentContainerSearch;
        Intrinsics.checkNotNullExpressionValue(fragmentContainerSearch, "binding.fragmentContainerSearch");
        ViewVisibilityKt.fadeOut$default(fragmentContainerSearch, false, 1, null);
        ReadableBottomBar bottomBar = HomeActivity.access$getBinding$p(HomeActivity.this).bottomBar;
        Intrinsics.checkNotNullExpressionValue(bottomBar, "binding.bottomBar");
        ViewVisibilityKt.setVisibleOrGone$default(bottomBar, true, false, 2, null);
      }
    }
  }

  final class TabSelectListener extends Lambda implements kotlin.jvm.functions.Function1 {
    TabSelectListener() {
      super(1);
    }

    @Override
    public Object invoke(Object o1) {
      // Worked example: tapping tab 3 calls setCurrentItem(3), the pager shows ChannelListFragment
      // from HomePagerAdapter, and onPageSelected(3) reaches PageChangeListener, which tracks the
      // Channels screen.
      selectTab(((Number) o1).intValue());
      return Unit.INSTANCE;
    }

    public final void selectTab(int index) {
      HomeActivity.access$getBinding$p(HomeActivity.this).viewpager.setCurrentItem(index);
    }
  }

  final class PageChangeListener extends Lambda implements kotlin.jvm.functions.Function1 {
    PageChangeListener() {
      super(1);
    }

    @Override
    public Object invoke(Object o1) {
      trackPage(((Number) o1).intValue());
      return Unit.INSTANCE;
    }

    public final void trackPage(int index) {
      AnalyticsTracker analyticsTracker;
      AnalyticsScreen screen;
      // Positions follow HomePagerAdapter: 0 Popular, 1 Today, 2 Debe, 3 Channels, 4 More (tracked as
      // Settings); any other position is not tracked.
      switch (index) {
        case 0:
          analyticsTracker = HomeActivity.this.getTracker();
          screen = AnalyticsScreen.Popular;
          break;
        case 1:
          analyticsTracker = HomeActivity.this.getTracker();
          screen = AnalyticsScreen.Today;
          break;
        case 2:
          analyticsTracker = HomeActivity.this.getTracker();
          screen = AnalyticsScreen.Debe;
          break;
        case 3:
          analyticsTracker = HomeActivity.this.getTracker();
          screen = AnalyticsScreen.Channels;
          break;
        case 4:
          analyticsTracker = HomeActivity.this.getTracker();
          screen = AnalyticsScreen.Settings;
          break;
        default:
          return;
      }

      // Reached only for positions 0 to 4; the default branch returns before any tracking.
      analyticsTracker.trackScreen(screen);
    }
  }
}
