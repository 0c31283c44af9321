package com.sylemex.features.debelist;

/** Component entry point that injects {@link DebeListFragment}. */
public interface FragmentInjector {

  /**
   * Called once per fragment instance, from InjectableFragment.injectOnce.
   */
  public void inject(DebeListFragment fragment);
}
