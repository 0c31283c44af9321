/*
 * Supplies the theme manager on demand. get() pulls a Context from the injected provider and
 * passes it to the static proxyCreateThemeManager, which asks CoreProviders for the manager and
 * checks it for null. Nothing is cached here, so each get() call reaches CoreProviders again.
 */
package com.sylemex.core;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.ui.ThemeManager;

/** Provides the theme manager created by {@link CoreProviders}. */
public final class ThemeManagerFactory implements Provider {
  private final Provider<Context> contextProvider;

  public ThemeManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeManager get() {
    // The Context comes from the provider at call time, so each get() call can see a different
    // one.
    return proxyCreateThemeManager(contextProvider.get());
  }

  /**
   * Static, like SozlukRepositoryFactory.proxyCreateRepository, so the component calls it directly; the manager
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ThemeManager proxyCreateThemeManager(Context context) {
    ThemeManager themeManager = CoreProviders.INSTANCE.createThemeManager(context);
    // A null from createThemeManager throws NullPointerException here instead of reaching the
    // caller.
    Preconditions.checkNotNullFromProvides(themeManager);
    return themeManager;
  }
}
