package com.sylemex.core;

/** Injects the members of the application. */
public interface AppInjector {
  /**
   * Called from BaseSyleMexApp.onCreate before Application.onCreate runs.
   */
  void inject(SyleMexApp syleMexApp);
}
