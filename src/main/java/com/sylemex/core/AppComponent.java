package com.sylemex.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w;
import androidx.lifecycle.y;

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
import com.sylemex.features.home.HomeMembersInjector;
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

import common.lib.analytics.AnalyticsProvider_ProvideTrackerFactory;
import app.analytics.AnalyticsTracker;
import app.repository.SozlukRepository;
import app.ui.ThemeLifecycleCallbacks;
import app.ui.ThemeManager;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Wires the application. The repository, ThemeManager and AnalyticsTracker are created once per
 * component and shared by every activity, fragment and view model it builds.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppComponent extends BaseAppComponent {
  private final f.a.b.c.e.a appModule;

  // Lazily created singletons; the sentinel marks "not created yet".
  private volatile Object cacheHolder = new f.b.d_2();

  private volatile Object themePrefsHolder = new f.b.d_2();

  private volatile Object readerHolder = new f.b.d_2();

  private AppComponent(f.a.b.c.e.a appModuleParam) {
    this.appModule = appModuleParam;
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @Override
  public f.a.b.c.b.b b() {
    return new ActivityComponentFactory();
  }

  @Override
  public void inject(SyleMexApp syleMexApp) {
    injectSyleMexApp(syleMexApp);
  }

  private SyleMexApp injectSyleMexApp(SyleMexApp instance) {
    ThemeInjector.setThemeLifecycleCallbacks(instance, newThemeLifecycleCallbacks());
    return instance;
  }

  private ThemeLifecycleCallbacks newThemeLifecycleCallbacks() {
    return new ThemeLifecycleCallbacks(themePrefsProvider());
  }

  // Double-checked creation: the volatile field is read once without a lock, and the lock is taken
  // only while it still holds the sentinel.
  private SozlukRepository cacheProvider() {
    Object local = cacheHolder;
    if (local instanceof f.b.d_2) {
      // Locks on this holder's own sentinel, not on the component, so creating one singleton never
      // blocks creating another.
      synchronized (local) {
        // Re-read under the lock: another thread may have finished creating the repository while
        // this one waited.
        local = cacheHolder;
        if (local instanceof f.b.d_2) {
          local = CacheFactory.proxyCreateCache(f.a.b.c.e.c.a(appModule));
          f.b.b.a(cacheHolder, local);
          // The volatile write publishes the finished object; after it, every call returns on the
          // first check without locking.
          cacheHolder = local;
        }
      }
    }
    // The cast holds because local is no longer the sentinel once either check above has passed.
    return (SozlukRepository) local;
  }

  // Same scheme as cacheProvider; the one ThemeManager goes to the application's callbacks and to
  // HomeActivity and SettingsActivity.
  private ThemeManager themePrefsProvider() {
    Object local = themePrefsHolder;
    if (local instanceof f.b.d_2) {
      synchronized (local) {
        local = themePrefsHolder;
        if (local instanceof f.b.d_2) {
          local = ThemePrefsFactory.proxyCreateThemePrefs(f.a.b.c.e.c.a(appModule));
          f.b.b.a(themePrefsHolder, local);
          themePrefsHolder = local;
        }
      }
    }
    return (ThemeManager) local;
  }

  // Same scheme as cacheProvider, giving one AnalyticsTracker to activities and to
  // EntryListViewModel.
  private AnalyticsTracker readerProvider() {
    Object local = readerHolder;
    if (local instanceof f.b.d_2) {
      synchronized (local) {
        local = readerHolder;
        if (local instanceof f.b.d_2) {
          local = AnalyticsProvider_ProvideTrackerFactory.provideTracker(f.a.b.c.e.c.a(appModule));
          f.b.b.a(readerHolder, local);
          readerHolder = local;
        }
      }
    }
    return (AnalyticsTracker) local;
  }

  private final class ActivityComponentFactory implements f.a.b.c.b.b {
    @Override
    public BaseActivityComponent a() {
      return new ActivityComponentImpl();
    }
  }

  // The component's constructor is private, so this builder is the only way to create one.
  public static final class AppComponentBuilder {
    private f.a.b.c.e.a appModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder setAppModule(f.a.b.c.e.a appModule) {
      f.b.e_2.b(appModule);
      this.appModule = appModule;
      return this;
    }

    public BaseAppComponent build() {
      // The module and its class pass through f.b.e_2.a before the component is constructed.
      f.b.e_2.a(appModule, f.a.b.c.e.a.class);
      return new AppComponent(appModule);
    }
  }

  private final class ActivityComponentImpl extends BaseActivityComponent {
    /**
     * One activity module per ActivityComponentImpl, created on first call to b() with the same
     * locking scheme as cacheProvider.
     */
    private volatile Object lazyActivityModule = new f.b.d_2();

    @Override
    public f.a.b.c.b.a a() {
      return new ActivityComponentBuilder();
    }

    @Override
    public f.a.b.a b() {
      return (f.a.b.a) lazyActivityModule();
    }

    private Object lazyActivityModule() {
      Object local = lazyActivityModule;
      if (local instanceof f.b.d_2) {
        synchronized (local) {
          local = lazyActivityModule;
          if (local instanceof f.b.d_2) {
            local = f.a.b.c.d.c.a();
            f.b.b.a(lazyActivityModule, local);
            lazyActivityModule = local;
          }
        }
      }
      return local;
    }

    private final class ActivityComponentBuilder implements f.a.b.c.b.a {
      private Activity activity;

      @Override
      public f.a.b.c.b.a b(Activity activity) {
        activity(activity);
        return this;
      }

      public ActivityComponentBuilder activity(Activity activity) {
        f.b.e_2.b(activity);
        this.activity = activity;
        return this;
      }

      @Override
      public BaseActivityInjector a() {
        f.b.e_2.a(activity, Activity.class);
        return new ActivityInjectorImpl(activity);
      }
    }

    private final class ActivityInjectorImpl extends BaseActivityInjector {
      /**
       * The activity is not kept; every injection below draws only on the application-wide
       * singletons.
       */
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
       * SplashActivity, DeepLinkActivity, AuthorDetailsActivity and TopicListActivity get no
       * members from this component.
       */
      @Override
      public void inject(SplashActivity splashActivity) {
      }

      @Override
      public void inject(DeepLinkActivity deepLinkActivity) {
      }

      @Override
      public void inject(AuthorDetailsActivity authorDetailsActivity) {
      }

      @Override
      public void inject(TopicListActivity topicListActivity) {
      }

      @Override
      public f.a.b.c.b.c j() {
        return new FragmentComponentBuilder();
      }

      /**
       * Each call builds a new factory from the application module, the key set and a fresh
       * ViewModelComponentBuilder; the two trailing sets are empty.
       */
      @Override
      public f.a.b.c.c.a.c a() {
        return f.a.b.c.c.b.a(f.a.b.c.e.b.a(appModule), getViewModelKeys(), new ViewModelComponentBuilder(),
            Collections.emptySet(), Collections.emptySet());
      }

      private HomeActivity injectHomeActivity(HomeActivity instance) {
        // The same ThemeManager instance the application's ThemeLifecycleCallbacks hold.
        HomeMembersInjector.setThemeManager(instance, AppComponent.this.themePrefsProvider());
        HomeMembersInjector.setTracker(instance, AppComponent.this.readerProvider());
        return instance;
      }

      private EntryListActivity injectEntryListActivity(EntryListActivity instance) {
        EntryListTrackerInjector.injectTracker(instance, AppComponent.this.readerProvider());
        return instance;
      }

      private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        SettingsMembersInjector.setThemeUtils(instance, AppComponent.this.themePrefsProvider());
        SettingsMembersInjector.setTracker(instance, AppComponent.this.readerProvider());
        return instance;
      }

      private FavouriteTopicsActivity injectFavouriteTopicsActivity(FavouriteTopicsActivity instance) {
        FavouriteTopicsInjectionKt.injectTracker(instance, AppComponent.this.readerProvider());
        return instance;
      }

      /**
       * The expected size 8 matches the eight keys added; adding a view model means a new key here
       * and a new entry in ViewModelComponentImpl.a().
       */
      public Set<String> getViewModelKeys() {
        f.b.f_2 builder = f.b.f_2.c(8);
        builder.a(AuthorDetailsViewModelKey.viewModelKey());
        builder.a(ChannelListViewModelKey.viewModelKey());
        builder.a(ViewModelClassKeyProvider.viewModelClassName());
        builder.a(EntryListViewModelLoader.loadViewModelClassName());
        builder.a(FavouriteTopicsViewModelLoader.loadViewModelClassName());
        builder.a(MoreViewModelKeyModule.viewModelKey());
        builder.a(SearchViewModelKeyModule.viewModelKey());
        builder.a(TopicListViewModelNameProvider.provideViewModelClassName());
        return builder.b();
      }

      private final class FragmentComponentBuilder implements f.a.b.c.b.c {
        private Fragment fragment;

        @Override
        public f.a.b.c.b.c b(Fragment fragment) {
          fragment(fragment);
          return this;
        }

        @Override
        public BaseFragmentComponent a() {
          f.b.e_2.a(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }

        public FragmentComponentBuilder fragment(Fragment fragment) {
          f.b.e_2.b(fragment);
          this.fragment = fragment;
          return this;
        }
      }

      private final class FragmentComponentImpl extends BaseFragmentComponent {
        /**
         * The fragment is not kept, and all five inject methods below leave their fragment
         * untouched.
         */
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
        public f.a.b.c.c.a.c a() {
          // Fragments use their activity's factory, so they see the same key set and view-model
          // providers.
          return ActivityInjectorImpl.this.a();
        }
      }
    }

    private final class ViewModelComponentBuilder implements f.a.b.c.b.d_2 {
      private w lifecycleOwner;

      @Override
      public f.a.b.c.b.d_2 b(w w1) {
        lifecycleOwner(w1);
        return this;
      }

      @Override
      public BaseViewModelComponent a() {
        // lifecycleOwner must be set through b() or lifecycleOwner() before this; the value passes
        // through f.b.e_2.a.
        f.b.e_2.a(lifecycleOwner, w.class);
        return new ViewModelComponentImpl(lifecycleOwner);
      }

      public ViewModelComponentBuilder lifecycleOwner(w w1) {
        f.b.e_2.b(w1);
        this.lifecycleOwner = w1;
        return this;
      }
    }

    private final class ViewModelComponentImpl extends BaseViewModelComponent {
      private volatile g.a.a<AuthorDetailsViewModel> authorDetailsViewModelProvider;

      private volatile g.a.a<ChannelListViewModel> channelListViewModelProvider;

      private volatile g.a.a<DebeListViewModel> debeListViewModelProvider;

      private volatile g.a.a<EntryListViewModel> entryListViewModelProvider;

      private volatile g.a.a<FavouriteTopicsViewModel> favouriteTopicsViewModelProvider;

      private volatile g.a.a<MoreViewModel> moreViewModelProvider;

      private volatile g.a.a<SearchViewModel> searchViewModelProvider;

      private volatile g.a.a<TopicListViewModel> topicListViewModelProvider;

      /**
       * The lifecycle owner is not kept; no view model here depends on it.
       */
      private ViewModelComponentImpl(w lifecycleOwner) {
      }

      @Override
      public Map<String, g.a.a<y>> a() {
        // Capacity 8 for the eight entries. Keys are string literals of class names, so renaming a
        // view-model class does not update them.
        f.b.c builder = f.b.c.b(8);
        builder.c("com.sylemex.features.author.AuthorDetailsViewModel", authorDetailsViewModelProvider());
        builder.c("com.sylemex.features.channels.ChannelListViewModel", channelListViewModelProvider());
        builder.c("com.sylemex.features.debelist.DebeListViewModel", debeListViewModelProvider());
        builder.c("com.sylemex.features.entrylist.EntryListViewModel", entryListViewModelProvider());
        builder.c("com.sylemex.features.favourites.FavouriteTopicsViewModel", favouriteTopicsViewModelProvider());
        builder.c("com.sylemex.features.more.MoreViewModel", moreViewModelProvider());
        builder.c("com.sylemex.features.search.SearchViewModel", searchViewModelProvider());
        builder.c("com.sylemex.features.topiclist.TopicListViewModel", topicListViewModelProvider());
        return builder.a();
      }

      private LoadAuthorEntries newAuthorDetailsRepo() {
        // Every use case gets the one shared repository from the component.
        return new LoadAuthorEntries(AppComponent.this.cacheProvider());
      }

      private LoadAuthorFavourites newAuthorDetailApi() {
        return new LoadAuthorFavourites(AppComponent.this.cacheProvider());
      }

      private AuthorDetailsViewModel newAuthorDetailsViewModel() {
        return new AuthorDetailsViewModel(newAuthorDetailsRepo(), newAuthorDetailApi());
      }

      private LoadChannelList newChannelListRepo() {
        return new LoadChannelList(AppComponent.this.cacheProvider());
      }

      private ChannelListViewModel newChannelListViewModel() {
        return new ChannelListViewModel(newChannelListRepo());
      }

      private LoadDebeList newDebeListViewModelLoaderParams() {
        return new LoadDebeList(AppComponent.this.cacheProvider());
      }

      private DebeListViewModel newDebeListViewModel() {
        return new DebeListViewModel(newDebeListViewModelLoaderParams());
      }

      private LoadEntries newEntryListViewModelParams() {
        return new LoadEntries(AppComponent.this.cacheProvider());
      }

      private LoadSingleEntry newEntryListViewModelParam() {
        return new LoadSingleEntry(AppComponent.this.cacheProvider());
      }

      private CheckFavourite newEntryListViewModelParamProvider() {
        return new CheckFavourite(AppComponent.this.cacheProvider());
      }

      private AddFavourite newEntryListViewModelFactory() {
        return new AddFavourite(AppComponent.this.cacheProvider());
      }

      private RemoveFavourite newEntryListViewModelParamFactory() {
        return new RemoveFavourite(AppComponent.this.cacheProvider());
      }

      private EntryListViewModel newEntryListViewModel() {
        // Five fresh use cases, all over the shared repository, plus the shared tracker; the
        // argument order follows the constructor's parameter order.
        return new EntryListViewModel(newEntryListViewModelParams(), newEntryListViewModelParam(), newEntryListViewModelParamProvider(), newEntryListViewModelFactory(), newEntryListViewModelParamFactory(), AppComponent.this.readerProvider());
      }

      private LoadFavouritesUseCase newFavouriteTopicsRepo() {
        return new LoadFavouritesUseCase(AppComponent.this.cacheProvider());
      }

      private FavouriteTopicsViewModel newFavouriteTopicsViewModel() {
        return new FavouriteTopicsViewModel(newFavouriteTopicsRepo());
      }

      private SearchTopics newSearchViewModelParams() {
        return new SearchTopics(AppComponent.this.cacheProvider());
      }

      private SearchHistoryStore newSearchViewModelParam() {
        // Built from the application module's context, not the repository; each SearchViewModel
        // gets its own store.
        return new SearchHistoryStore(f.a.b.c.e.c.a(appModule));
      }

      private SearchViewModel newSearchViewModel() {
        return new SearchViewModel(newSearchViewModelParams(), newSearchViewModelParam());
      }

      private LoadTopics newTopicListViewModelParams() {
        return new LoadTopics(AppComponent.this.cacheProvider());
      }

      private TopicListViewModel newTopicListViewModel() {
        return new TopicListViewModel(newTopicListViewModelParams());
      }

      /**
       * Cached without a lock: two threads may each create a provider, and both behave alike since
       * a provider holds only its id.
       */
      private g.a.a<AuthorDetailsViewModel> authorDetailsViewModelProvider() {
        g.a.a<AuthorDetailsViewModel> result = authorDetailsViewModelProvider;
        if (result == null) {
          // The id picks the case in SwitchingProvider.get; 0 must stay paired with
          // AuthorDetailsViewModel, and likewise 1 to 7 below.
          result = new SwitchingProvider<>(0);
          authorDetailsViewModelProvider = result;
        }
        return result;
      }

      private g.a.a<ChannelListViewModel> channelListViewModelProvider() {
        g.a.a<ChannelListViewModel> result = channelListViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(1);
          channelListViewModelProvider = result;
        }
        return result;
      }

      private g.a.a<DebeListViewModel> debeListViewModelProvider() {
        g.a.a<DebeListViewModel> result = debeListViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(2);
          debeListViewModelProvider = result;
        }
        return result;
      }

      private g.a.a<EntryListViewModel> entryListViewModelProvider() {
        g.a.a<EntryListViewModel> result = entryListViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(3);
          entryListViewModelProvider = result;
        }
        return result;
      }

      private g.a.a<FavouriteTopicsViewModel> favouriteTopicsViewModelProvider() {
        g.a.a<FavouriteTopicsViewModel> result = favouriteTopicsViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(4);
          favouriteTopicsViewModelProvider = result;
        }
        return result;
      }

      private g.a.a<MoreViewModel> moreViewModelProvider() {
        g.a.a<MoreViewModel> result = moreViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(5);
          moreViewModelProvider = result;
        }
        return result;
      }

      private g.a.a<SearchViewModel> searchViewModelProvider() {
        g.a.a<SearchViewModel> result = searchViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(6);
          searchViewModelProvider = result;
        }
        return result;
      }

      private g.a.a<TopicListViewModel> topicListViewModelProvider() {
        g.a.a<TopicListViewModel> result = topicListViewModelProvider;
        if (result == null) {
          result = new SwitchingProvider<>(7);
          topicListViewModelProvider = result;
        }
        return result;
      }

      // One provider class for all view models, selected by id.
      private final class SwitchingProvider<T> implements g.a.a<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        /**
         * Creates a new view model on every call; only the providers are cached. An id outside 0
         * to 7 throws AssertionError.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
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
            // MoreViewModel takes no dependencies, so it is constructed directly.
            return (T) new MoreViewModel();

            case 6: // com.sylemex.features.search.SearchViewModel
            return (T) ViewModelComponentImpl.this.newSearchViewModel();

            case 7: // com.sylemex.features.topiclist.TopicListViewModel
            return (T) ViewModelComponentImpl.this.newTopicListViewModel();

            default: throw new AssertionError(id);
          }
        }
      }
    }
  }
}
