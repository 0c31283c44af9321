package com.sylemex.core;

/** Base for the component that injects the activities. */
public abstract class BaseActivityInjector implements
        com.sylemex.features.author.AuthorDetailsInjector,
        com.sylemex.features.deeplink.DeepLinkActivityInjector,
        com.sylemex.features.entrylist.EntryListActivityInjector,
        com.sylemex.features.favourites.FavouriteTopicsComponent,
        com.sylemex.features.home.HomeActivityInjector,
        com.sylemex.features.settings.SettingsActivityComponent,
        com.sylemex.features.splash.SplashActivityComponent,
        com.sylemex.features.topiclist.ActivityComponent,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
