package com.sylemex.core;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.ui.ThemeManager;

/** Provides the theme manager created by {@link CoreProviders}. */
public final class ThemePrefsFactory implements Provider {
  private final Provider<Context> contextProvider;

  public ThemePrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeManager get() {
    return proxyCreateThemePrefs(contextProvider.get());
  }

  /**
   * Static, like CacheFactory.proxyCreateCache, so the component calls it directly; the manager
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ThemeManager proxyCreateThemePrefs(Context context) {
    ThemeManager themeManager = CoreProviders.INSTANCE.createThemePrefs(context);
    Preconditions.checkNotNullFromProvides(themeManager);
    return themeManager;
  }
}
