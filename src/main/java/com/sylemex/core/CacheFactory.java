package com.sylemex.core;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.repository.SozlukRepository;

/** Provides the repository created by {@link CoreProviders}. */
public final class CacheFactory implements Provider {
  private final Provider<Context> contextProvider;

  public CacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SozlukRepository get() {
    return proxyCreateCache(contextProvider.get());
  }

  /**
   * Static, so the component can build the repository without holding a factory instance; the
   * result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SozlukRepository proxyCreateCache(Context context) {
    SozlukRepository repository = CoreProviders.INSTANCE.createCache(context);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
