package com.sylemex.core;

import android.content.Context;

import app.repository.SozlukRepository;

/** Provides the repository created by {@link CoreProviders}. */
public final class CacheFactory implements g.a.a {
  private final g.a.a<Context> contextProvider;

  public CacheFactory(g.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SozlukRepository get() {
    return proxyCreateCache(contextProvider.get());
  }

  /**
   * Static, so the component can build the repository without holding a factory instance; the
   * result passes through f.b.e_2.d before it is returned.
   */
  public static SozlukRepository proxyCreateCache(Context context) {
    SozlukRepository repository = CoreProviders.INSTANCE.createCache(context);
    f.b.e_2.d(repository);
    return repository;
  }
}
