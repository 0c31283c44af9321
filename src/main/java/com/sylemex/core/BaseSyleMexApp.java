package com.sylemex.core;

import android.app.Application;

/**
 * Holds the application component, created on first use, and injects the application
 * before the rest of {@link #onCreate()} runs.
 */
public abstract class BaseSyleMexApp extends Application implements f.a.c.b {

  private final f.a.b.c.d.d_2 componentHolder =
          new f.a.b.c.d.d_2(new f.a.b.c.d.e_2() {
            @Override
            public Object get() {
              AppComponent.AppComponentBuilder componentBuilder = AppComponent.builder();
              componentBuilder.setAppModule(new f.a.b.c.e.a(BaseSyleMexApp.this));
              return componentBuilder.build();
            }
          });

  public final f.a.b.c.d.d_2 getComponentHolder() {
    return this.componentHolder;
  }

  @Override
  public final Object d() {
    return getComponentHolder().d();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so SyleMexApp.onCreate, which calls this first,
    // finds its callbacks set.
    AppInjector injector = (AppInjector) d();
    f.a.c.d_2.a(this);
    // The cast holds only when the running subclass is SyleMexApp; any other subclass throws
    // ClassCastException here.
    injector.inject((SyleMexApp) this);
    super.onCreate();
  }
}
