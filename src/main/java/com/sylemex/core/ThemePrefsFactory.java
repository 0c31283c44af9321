package com.sylemex.core;

import android.content.Context;

import app.ui.ThemeManager;

/** Provides the theme manager created by {@link CoreProviders}. */
public final class ThemePrefsFactory implements g.a.a {
  private final g.a.a<Context> contextProvider;

  public ThemePrefsFactory(g.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeManager get() {
    return proxyCreateThemePrefs(contextProvider.get());
  }

  /**
   * Static, like CacheFactory.proxyCreateCache, so the component calls it directly; the manager
   * passes through f.b.e_2.d before it is returned.
   */
  public static ThemeManager proxyCreateThemePrefs(Context context) {
    ThemeManager themeManager = CoreProviders.INSTANCE.createThemePrefs(context);
    f.b.e_2.d(themeManager);
    return themeManager;
  }
}
