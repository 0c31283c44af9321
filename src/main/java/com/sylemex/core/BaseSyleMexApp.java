package com.sylemex.core;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Holds the application component, created on first use, and injects the application
 * before the rest of {@link #onCreate()} runs.
 */
public abstract class BaseSyleMexApp extends Application implements GeneratedComponentManager {

  private final ApplicationComponentManager componentHolder =
          new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
              AppComponent.AppComponentBuilder componentBuilder = AppComponent.builder();
              componentBuilder.setAppModule(new ApplicationContextModule(BaseSyleMexApp.this));
              return componentBuilder.build();
            }
          });

  public final ApplicationComponentManager getComponentHolder() {
    return this.componentHolder;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentHolder().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so SyleMexApp.onCreate, which calls this first,
    // finds its callbacks set.
    AppInjector injector = (AppInjector) generatedComponent();
    // The cast holds only when the running subclass is SyleMexApp; any other subclass throws
    // ClassCastException here.
    injector.inject((SyleMexApp) this);
    super.onCreate();
  }
}
