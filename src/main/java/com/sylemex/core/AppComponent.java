/*
 * Builds the application's dependency graph as nested components and hands objects to the app, its
 * activities and its view models. Control runs from builder() and AppComponentBuilder.build() to
 * retainedComponentBuilder(), then activityComponentBuilder() gives an ActivityInjectorImpl that
 * fills activity fields and supplies the view-model factory, whose ViewModelComponentBuilder
 * yields a ViewModelComponentImpl mapping class names to providers. Three objects, the repository,
 * theme manager and analytics tracker, are created at most once per AppComponent and reached from
 * every inner component through AppComponent.this. Use cases and view models, by contrast, are
 * built anew on each request.
 */
package com.sylemex.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.sylemex.features.author.AuthorDetailsActivity;
import com.sylemex.features.author.AuthorDetailsViewModel;
import com.sylemex.features.author.AuthorDetailsViewModelKey;
import com.sylemex.features.author.usecase.LoadAuthorEntries;
import com.sylemex.features.author.usecase.LoadAuthorFavourites;
import com.sylemex.features.channels.ChannelListFragment;
import com.sylemex.features.channels.ChannelListViewModel;
import com.sylemex.features.channels.ChannelListViewModelKey;
import com.sylemex.features.channels.usecase.LoadChannelList;
import com.sylemex.features.debelist.DebeListFragment;
import com.sylemex.features.debelist.DebeListViewModel;
import com.sylemex.features.debelist.ViewModelClassKeyProvider;
import com.sylemex.features.debelist.usecase.LoadDebeList;
import com.sylemex.features.deeplink.DeepLinkActivity;
import com.sylemex.features.entrylist.EntryListActivity;
import com.sylemex.features.entrylist.EntryListTrackerInjector;
import com.sylemex.features.entrylist.EntryListViewModel;
import com.sylemex.features.entrylist.EntryListViewModelLoader;
import com.sylemex.features.entrylist.usecase.AddFavourite;
import com.sylemex.features.entrylist.usecase.CheckFavourite;
import com.sylemex.features.entrylist.usecase.LoadEntries;
import com.sylemex.features.entrylist.usecase.LoadSingleEntry;
import com.sylemex.features.entrylist.usecase.RemoveFavourite;
import com.sylemex.features.favourites.FavouriteTopicsActivity;
import com.sylemex.features.favourites.FavouriteTopicsInjectionKt;
import com.sylemex.features.favourites.FavouriteTopicsViewModel;
import com.sylemex.features.favourites.FavouriteTopicsViewModelLoader;
import com.sylemex.features.favourites.usecase.LoadFavouritesUseCase;
import com.sylemex.features.home.HomeActivity;
import com.sylemex.features.home.HomeActivityFieldInjector;
import com.sylemex.features.more.MoreFragment;
import com.sylemex.features.more.MoreViewModel;
import com.sylemex.features.more.MoreViewModelKeyModule;
import com.sylemex.features.search.SearchFragment;
import com.sylemex.features.search.SearchViewModel;
import com.sylemex.features.search.SearchViewModelKeyModule;
import com.sylemex.features.search.usecase.SearchTopics;
import com.sylemex.features.search.history.SearchHistoryStore;
import com.sylemex.features.settings.SettingsActivity;
import com.sylemex.features.settings.SettingsMembersInjector;
import com.sylemex.features.splash.SplashActivity;
import com.sylemex.features.topiclist.TopicListActivity;
import com.sylemex.features.topiclist.TopicListFragment;
import com.sylemex.features.topiclist.TopicListViewModel;
import com.sylemex.features.topiclist.TopicListViewModelNameProvider;
import com.sylemex.features.topiclist.usecase.LoadTopics;

import app.analytics.AnalyticsProvider;
import app.analytics.AnalyticsTracker;
import app.repository.SozlukRepository;
import app.ui.ThemeLifecycleCallbacks;
import app.ui.ThemeManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked and raw-type warnings come from casting the Object holders and from the untyped
 * SetBuilder and MapBuilder; the inner classes are non-static so they can read this component's
 * holders and appModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppComponent extends BaseAppComponent {
  // Source of the application Context and Application for every provider below;
  // AppComponentBuilder.build refuses to construct the component without it.
  private final ApplicationContextModule appModule;

  // Lazily created singletons; the sentinel marks "not created yet".
  private volatile Object repositoryHolder = new MemoizedSentinel();

  // Like repositoryHolder, volatile so that a thread reading outside the lock sees the finished
  // object written at the end of the locked block.
  private volatile Object themeManagerHolder = new MemoizedSentinel();

  private volatile Object trackerHolder = new MemoizedSentinel();

  // Private, so the only way in is AppComponentBuilder.build, which has already checked the
  // module.
  private AppComponent(ApplicationContextModule appModuleParam) {
    this.appModule = appModuleParam;
  }

  // Call setAppModule before build; build fails through Preconditions.checkBuilderRequirement when
  // no module was set.
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  // A new builder per call, and each build gives a separate ActivityRetainedComponentImpl with its
  // own lifecycle, while all of them share this component's three singletons.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl();
  }

  // Gives the application its theme callbacks, whose ThemeManager is the same instance later
  // handed to HomeActivity and SettingsActivity.
  @Override
  public void inject(SyleMexApp syleMexApp) {
    injectSyleMexApp(syleMexApp);
  }

  private SyleMexApp injectSyleMexApp(SyleMexApp instance) {
    // ThemeInjector writes the field that SyleMexApp registers later; this runs from
    // BaseSyleMexApp.onCreate before super.onCreate.
    ThemeInjector.setThemeLifecycleCallbacks(instance, newThemeLifecycleCallbacks());
    return instance;
  }

  // A new callbacks object per call, wrapping the single ThemeManager; injectSyleMexApp is its
  // only caller here.
  private ThemeLifecycleCallbacks newThemeLifecycleCallbacks() {
    return new ThemeLifecycleCallbacks(themeManagerProvider());
  }

  // Double-checked locking: a lock-free read returns at once when the object exists; otherwise the
  // thread locks on the sentinel it saw, reads again because another thread may have finished
  // creation while it waited, and only then builds the repository from the application Context.
  private SozlukRepository repositoryProvider() {
    Object local = repositoryHolder;
    if (local instanceof MemoizedSentinel) {
      // Each holder starts with its own MemoizedSentinel, so the three providers lock on different
      // objects and do not wait on one another's lock; once replaced, the sentinel is no longer
      // read.
      synchronized (local) {
        local = repositoryHolder;
        if (local instanceof MemoizedSentinel) {
          local = SozlukRepositoryFactory.proxyCreateRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          // reentrantCheck throws if the holder already holds a different object, which can happen
          // only when creating the repository has itself called this provider on the same thread
          // and stored one.
          DoubleCheck.reentrantCheck(repositoryHolder, local);
          repositoryHolder = local;
        }
      }
    }
    // The cast holds because the holder only ever receives the sentinel or the created
    // SozlukRepository, and a sentinel value cannot reach this return.
    return (SozlukRepository) local;
  }

  // Same scheme as repositoryProvider; the one ThemeManager goes to the application's callbacks and to
  // HomeActivity and SettingsActivity.
  private ThemeManager themeManagerProvider() {
    Object local = themeManagerHolder;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = themeManagerHolder;
        if (local instanceof MemoizedSentinel) {
          // Built by ThemeManagerFactory from the application Context, not from an activity.
          local = ThemeManagerFactory.proxyCreateThemeManager(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          DoubleCheck.reentrantCheck(themeManagerHolder, local);
          themeManagerHolder = local;
        }
      }
    }
    return (ThemeManager) local;
  }

  // Same scheme as repositoryProvider, giving one AnalyticsTracker to activities and to
  // EntryListViewModel.
  private AnalyticsTracker trackerProvider() {
    Object local = trackerHolder;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = trackerHolder;
        if (local instanceof MemoizedSentinel) {
          // AnalyticsProvider.provideTracker gets the application Context; the resulting tracker
          // goes to HomeActivity, EntryListActivity, SettingsActivity, FavouriteTopicsActivity and
          // each new EntryListViewModel.
          local = AnalyticsProvider.provideTracker(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          DoubleCheck.reentrantCheck(trackerHolder, local);
          trackerHolder = local;
        }
      }
    }
    return (AnalyticsTracker) local;
  }

  // Keeps no state, so every build() gives a fresh retained component.
  private final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    @Override
    public BaseActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl();
    }
  }

  public static final class AppComponentBuilder {
    private ApplicationContextModule appModule;

    private AppComponentBuilder() {
    }

    /**
     * Null is rejected here, before build; calling it twice keeps the second module.
     */
    public AppComponentBuilder setAppModule(ApplicationContextModule appModule) {
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    public BaseAppComponent build() {
      // The module and its class pass through Preconditions.checkBuilderRequirement before the component is constructed.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      // Each build makes a separate component, so two builds would create two repositories, theme
      // managers and trackers.
      return new AppComponent(appModule);
    }
  }

  // Non-static inner class: it and everything nested in it read the singletons of the AppComponent
  // that created it.
  private final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
    /**
     * One lifecycle per ActivityRetainedComponentImpl, created on first call to getActivityRetainedLifecycle() with the same
     * locking scheme as repositoryProvider.
     */
    private volatile Object activityRetainedLifecycle = new MemoizedSentinel();

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) activityRetainedLifecycle();
    }

    /**
     * Returns Object so the holder's sentinel and value share one type; the cast to
     * ActivityRetainedLifecycle happens in the caller.
     */
    private Object activityRetainedLifecycle() {
      Object local = activityRetainedLifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = activityRetainedLifecycle;
          if (local instanceof MemoizedSentinel) {
            // Needs no arguments, so unlike the app-wide holders this one does not read appModule.
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(activityRetainedLifecycle, local);
            activityRetainedLifecycle = local;
          }
        }
      }
      return local;
    }

    /**
     * activity(...) must be called before build(), which otherwise fails in
     * checkBuilderRequirement.
     */
    private final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      private Activity activity;

      public ActivityComponentBuilder activity(Activity activity) {
        Preconditions.checkNotNull(activity);
        this.activity = activity;
        return this;
      }

      @Override
      public BaseActivityInjector build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityInjectorImpl(activity);
      }
    }

    /**
     * The activity passed in is not stored; the activity injections only use the app-wide theme
     * manager and tracker.
     */
    private final class ActivityInjectorImpl extends BaseActivityInjector {
      private ActivityInjectorImpl(Activity activity) {
      }

      @Override
      public void inject(HomeActivity homeActivity) {
        injectHomeActivity(homeActivity);
      }

      @Override
      public void inject(EntryListActivity entryListActivity) {
        injectEntryListActivity(entryListActivity);
      }

      @Override
      public void inject(SettingsActivity settingsActivity) {
        injectSettingsActivity(settingsActivity);
      }

      @Override
      public void inject(FavouriteTopicsActivity favouriteTopicsActivity) {
        injectFavouriteTopicsActivity(favouriteTopicsActivity);
      }

      /**
       * This override and the three after it set nothing on SplashActivity, DeepLinkActivity,
       * AuthorDetailsActivity and TopicListActivity.
       */
      @Override
      public void inject(SplashActivity splashActivity) {
      }

      @Override
      public void inject(DeepLinkActivity deepLinkActivity) {
      }

      @Override
      public void injectAuthorDetails(AuthorDetailsActivity authorDetailsActivity) {
      }

      @Override
      public void inject(TopicListActivity topicListActivity) {
      }

      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // New builder per call, so each fragment gets its own FragmentComponentImpl.
        return new FragmentComponentBuilder();
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new factory on each call from the Application, the view-model name set and a
        // fresh ViewModelComponentBuilder, with empty sets in the last two places; fragments reach
        // this same method through FragmentComponentImpl.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule), getViewModelKeys(), new ViewModelComponentBuilder(),
            Collections.emptySet(), Collections.emptySet());
      }

      /**
       * HomeActivity gets both the theme manager and the tracker, the same objects
       * SettingsActivity receives.
       */
      private HomeActivity injectHomeActivity(HomeActivity instance) {
        HomeActivityFieldInjector.injectThemeUtils(instance, AppComponent.this.themeManagerProvider());
        HomeActivityFieldInjector.injectTracker(instance, AppComponent.this.trackerProvider());
        return instance;
      }

      /**
       * Only the tracker; EntryListActivity gets no theme manager from this injector.
       */
      private EntryListActivity injectEntryListActivity(EntryListActivity instance) {
        EntryListTrackerInjector.injectTracker(instance, AppComponent.this.trackerProvider());
        return instance;
      }

      private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        SettingsMembersInjector.setThemeUtils(instance, AppComponent.this.themeManagerProvider());
        SettingsMembersInjector.setTracker(instance, AppComponent.this.trackerProvider());
        return instance;
      }

      private FavouriteTopicsActivity injectFavouriteTopicsActivity(FavouriteTopicsActivity instance) {
        FavouriteTopicsInjectionKt.injectTracker(instance, AppComponent.this.trackerProvider());
        return instance;
      }

      /**
       * The expected size 8 matches the eight keys added; adding a view model means a new key here
       * and a new entry in ViewModelComponentImpl.getHiltViewModelMap().
       */
      public Set<String> getViewModelKeys() {
        SetBuilder builder = SetBuilder.newSetBuilder(8);
        // These names are what the factory treats as view models of this graph, and
        // getHiltViewModelMap is keyed by fully qualified class names, so each key here has to
        // equal one of those eight strings for its provider to be found.
        builder.add(AuthorDetailsViewModelKey.viewModelKey());
        builder.add(ChannelListViewModelKey.viewModelKey());
        builder.add(ViewModelClassKeyProvider.viewModelClassName());
        builder.add(EntryListViewModelLoader.loadViewModelClassName());
        builder.add(FavouriteTopicsViewModelLoader.loadViewModelClassName());
        builder.add(MoreViewModelKeyModule.viewModelKey());
        builder.add(SearchViewModelKeyModule.viewModelKey());
        builder.add(TopicListViewModelNameProvider.provideViewModelClassName());
        return builder.build();
      }

      /**
       * Same pattern as ActivityComponentBuilder: fragment(...) first, else build() fails the
       * builder requirement.
       */
      private final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public BaseFragmentComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }

        public FragmentComponentBuilder fragment(Fragment fragment) {
          Preconditions.checkNotNull(fragment);
          this.fragment = fragment;
          return this;
        }
      }

      /**
       * The fragment is not stored and the five inject overrides set nothing, so this component's
       * only real work is handing out the view-model factory.
       */
      private final class FragmentComponentImpl extends BaseFragmentComponent {
        private FragmentComponentImpl(Fragment fragment) {
        }

        @Override
        public void inject(DebeListFragment debeListFragment) {
        }

        @Override
        public void inject(SearchFragment searchFragment) {
        }

        @Override
        public void injectChannelList(ChannelListFragment channelListFragment) {
        }

        @Override
        public void inject(TopicListFragment topicListFragment) {
        }

        @Override
        public void inject(MoreFragment moreFragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegating to the enclosing activity injector gives fragments the same key set; like
          // that method, each call builds a new factory.
          return ActivityInjectorImpl.this.getHiltInternalFactoryFactory();
        }
      }
    }

    private final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      private SavedStateHandle savedStateHandle;

      /**
       * Routes through setSavedStateHandle so the null check lives in one place.
       */
      @Override
      public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        setSavedStateHandle(savedStateHandle);
        return this;
      }

      @Override
      public BaseViewModelComponent build() {
        // savedStateHandle must be set through savedStateHandle() or setSavedStateHandle() before this; the value passes
        // through Preconditions.checkBuilderRequirement.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponentImpl(savedStateHandle);
      }

      /**
       * A null handle is rejected here; build() then fails if this was never called.
       */
      public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle savedStateHandle) {
        Preconditions.checkNotNull(savedStateHandle);
        this.savedStateHandle = savedStateHandle;
        return this;
      }
    }

    /**
     * Created per build() of ViewModelComponentBuilder; the eight Provider fields stay null until
     * their provider method first runs.
     */
    private final class ViewModelComponentImpl extends BaseViewModelComponent {
      private volatile Provider<AuthorDetailsViewModel> authorDetailsViewModelProvider;

      private volatile Provider<ChannelListViewModel> channelListViewModelProvider;

      private volatile Provider<DebeListViewModel> debeListViewModelProvider;

      private volatile Provider<EntryListViewModel> entryListViewModelProvider;

      private volatile Provider<FavouriteTopicsViewModel> favouriteTopicsViewModelProvider;

      private volatile Provider<MoreViewModel> moreViewModelProvider;

      private volatile Provider<SearchViewModel> searchViewModelProvider;

      private volatile Provider<TopicListViewModel> topicListViewModelProvider;

      /**
       * The saved state handle is not kept; no view model here depends on it.
       */
      private ViewModelComponentImpl(SavedStateHandle savedStateHandle) {
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map per call with eight entries, but the Provider values are cached on this
        // component; example: the EntryListViewModel key leads to entryListViewModelProvider(), a
        // SwitchingProvider with id 3, whose get() calls newEntryListViewModel().
        MapBuilder builder = MapBuilder.newMapBuilder(8);
        builder.put("com.sylemex.features.author.AuthorDetailsViewModel", authorDetailsViewModelProvider());
        builder.put("com.sylemex.features.channels.ChannelListViewModel", channelListViewModelProvider());
        builder.put("com.sylemex.features.debelist.DebeListViewModel", debeListViewModelProvider());
        builder.put("com.sylemex.features.entrylist.EntryListViewModel", entryListViewModelProvider());
        builder.put("com.sylemex.features.favourites.FavouriteTopicsViewModel", favouriteTopicsViewModelProvider());
        builder.put("com.sylemex.features.more.MoreViewModel", moreViewModelProvider());
        builder.put("com.sylemex.features.search.SearchViewModel", searchViewModelProvider());
        builder.put("com.sylemex.features.topiclist.TopicListViewModel", topicListViewModelProvider());
        return builder.build();
      }

      /**
       * Each use-case factory below builds a new instance per call, while the repository inside is
       * the single app-wide one.
       */
      private LoadAuthorEntries newLoadAuthorEntries() {
        return new LoadAuthorEntries(AppComponent.this.repositoryProvider());
      }

      private LoadAuthorFavourites newLoadAuthorFavourites() {
        return new LoadAuthorFavourites(AppComponent.this.repositoryProvider());
      }

      private AuthorDetailsViewModel newAuthorDetailsViewModel() {
        // Two separate use cases, each holding the same repository.
        return new AuthorDetailsViewModel(newLoadAuthorEntries(), newLoadAuthorFavourites());
      }

      private LoadChannelList newLoadChannelList() {
        return new LoadChannelList(AppComponent.this.repositoryProvider());
      }

      private ChannelListViewModel newChannelListViewModel() {
        // ChannelListViewModel, DebeListViewModel, FavouriteTopicsViewModel and TopicListViewModel
        // each take a single use case built just before them.
        return new ChannelListViewModel(newLoadChannelList());
      }

      private LoadDebeList newLoadDebeList() {
        return new LoadDebeList(AppComponent.this.repositoryProvider());
      }

      private DebeListViewModel newDebeListViewModel() {
        return new DebeListViewModel(newLoadDebeList());
      }

      private LoadEntries newLoadEntries() {
        return new LoadEntries(AppComponent.this.repositoryProvider());
      }

      private LoadSingleEntry newLoadSingleEntry() {
        return new LoadSingleEntry(AppComponent.this.repositoryProvider());
      }

      private CheckFavourite newCheckFavourite() {
        return new CheckFavourite(AppComponent.this.repositoryProvider());
      }

      private AddFavourite newAddFavourite() {
        return new AddFavourite(AppComponent.this.repositoryProvider());
      }

      private RemoveFavourite newRemoveFavourite() {
        return new RemoveFavourite(AppComponent.this.repositoryProvider());
      }

      private EntryListViewModel newEntryListViewModel() {
        // Five fresh use cases that share one repository, plus the app-wide tracker, so each
        // EntryListViewModel reports to the same tracker as the activities.
        return new EntryListViewModel(newLoadEntries(), newLoadSingleEntry(), newCheckFavourite(), newAddFavourite(), newRemoveFavourite(), AppComponent.this.trackerProvider());
      }

      private LoadFavouritesUseCase newLoadFavouritesUseCase() {
        return new LoadFavouritesUseCase(AppComponent.this.repositoryProvider());
      }

      private FavouriteTopicsViewModel newFavouriteTopicsViewModel() {
        return new FavouriteTopicsViewModel(newLoadFavouritesUseCase());
      }

      private SearchTopics newSearchTopics() {
        return new SearchTopics(AppComponent.this.repositoryProvider());
      }

      private SearchHistoryStore newSearchHistoryStore() {
        // Unlike the other helpers it takes the application Context rather than the repository,
        // and a new store is made for each SearchViewModel.
        return new SearchHistoryStore(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
      }

      private SearchViewModel newSearchViewModel() {
        return new SearchViewModel(newSearchTopics(), newSearchHistoryStore());
      }

      private LoadTopics newLoadTopics() {
        return new LoadTopics(AppComponent.this.repositoryProvider());
      }

      private TopicListViewModel newTopicListViewModel() {
        return new TopicListViewModel(newLoadTopics());
      }

      private Provider<AuthorDetailsViewModel> authorDetailsViewModelProvider() {
        // Single unlocked check: concurrent first calls may each create a SwitchingProvider and
        // the last write wins; either one builds the same kind of view model, since a
        // SwitchingProvider holds nothing but its id, and the same holds for the seven methods
        // below.
        Provider<AuthorDetailsViewModel> result = authorDetailsViewModelProvider;
        if (result == null) {
          // Id 0 selects the AuthorDetailsViewModel branch of SwitchingProvider.get; each provider
          // method below pairs its view model with the matching case number.
          result = new SwitchingProvider<>(0);
          authorDetailsViewModelProvider = result;
        }
        return result;
      }

      private Provider<ChannelListViewModel> channelListViewModelProvider() {
        Provider<ChannelListViewModel> result = channelListViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(1);
          channelListViewModelProvider = result;
        }
        return result;
      }

      private Provider<DebeListViewModel> debeListViewModelProvider() {
        Provider<DebeListViewModel> result = debeListViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(2);
          debeListViewModelProvider = result;
        }
        return result;
      }

      private Provider<EntryListViewModel> entryListViewModelProvider() {
        Provider<EntryListViewModel> result = entryListViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(3);
          entryListViewModelProvider = result;
        }
        return result;
      }

      private Provider<FavouriteTopicsViewModel> favouriteTopicsViewModelProvider() {
        Provider<FavouriteTopicsViewModel> result = favouriteTopicsViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(4);
          favouriteTopicsViewModelProvider = result;
        }
        return result;
      }

      private Provider<MoreViewModel> moreViewModelProvider() {
        Provider<MoreViewModel> result = moreViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(5);
          moreViewModelProvider = result;
        }
        return result;
      }

      private Provider<SearchViewModel> searchViewModelProvider() {
        Provider<SearchViewModel> result = searchViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(6);
          searchViewModelProvider = result;
        }
        return result;
      }

      private Provider<TopicListViewModel> topicListViewModelProvider() {
        Provider<TopicListViewModel> result = topicListViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(7);
          topicListViewModelProvider = result;
        }
        return result;
      }

      // One provider class for all view models, selected by id.
      private final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Must be 0 to 7, one per case in get(); any other value reaches the default branch and
         * throws AssertionError carrying the id.
         */
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // No caching here: every get() builds a new view model and, through the helpers, new use
          // cases.
          switch (id) {
            case 0: // com.sylemex.features.author.AuthorDetailsViewModel
            return (T) ViewModelComponentImpl.this.newAuthorDetailsViewModel();

            case 1: // com.sylemex.features.channels.ChannelListViewModel
            return (T) ViewModelComponentImpl.this.newChannelListViewModel();

            case 2: // com.sylemex.features.debelist.DebeListViewModel
            return (T) ViewModelComponentImpl.this.newDebeListViewModel();

            case 3: // com.sylemex.features.entrylist.EntryListViewModel
            return (T) ViewModelComponentImpl.this.newEntryListViewModel();

            case 4: // com.sylemex.features.favourites.FavouriteTopicsViewModel
            return (T) ViewModelComponentImpl.this.newFavouriteTopicsViewModel();

            case 5: // com.sylemex.features.more.MoreViewModel
            // MoreViewModel is constructed directly with no arguments, so it needs no helper.
            return (T) new MoreViewModel();

            case 6: // com.sylemex.features.search.SearchViewModel
            return (T) ViewModelComponentImpl.this.newSearchViewModel();

            case 7: // com.sylemex.features.topiclist.TopicListViewModel
            return (T) ViewModelComponentImpl.this.newTopicListViewModel();

            // Reached only by a SwitchingProvider built with an id outside 0 to 7; the eight
            // provider methods use 0 through 7.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }
}
