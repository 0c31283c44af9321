package com.sylemex.core;

/** Base for the component that injects the activities. */
public abstract class BaseActivityInjector implements
        com.sylemex.features.author.AuthorDetailsInjector,
        com.sylemex.features.deeplink.DeepLinkActivityInjector,
        com.sylemex.features.entrylist.EntryListActivityInjector,
        com.sylemex.features.favourites.FavouriteTopicsComponent,
        com.sylemex.features.home.HomeActivityComponent,
        com.sylemex.features.settings.SettingsActivityComponent,
        com.sylemex.features.splash.SplashActivityComponent,
        com.sylemex.features.topiclist.ActivityComponent,
        f.a.b.b.a,
        f.a.b.c.c.a.a_2,
        f.a.b.c.d.f_2.a,
        f.a.c.a {}
