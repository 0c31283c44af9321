package com.sylemex.features.home;

/**
 * Interface for {@link BaseHomeActivity} components.
 */
public interface HomeActivityInjector {
  /**
   * Called once per activity from BaseHomeActivity.inject.
   */
  void inject(HomeActivity homeActivity);
}
