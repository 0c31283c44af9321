/*
 * Supplies the repository on demand. get() pulls a Context from the injected provider and hands it
 * to the static proxyCreateRepository, which asks CoreProviders for a repository and checks it for
 * null. The class stores no repository, so every get() call goes back to CoreProviders.
 */
package com.sylemex.core;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.repository.SozlukRepository;

/** Provides the repository created by {@link CoreProviders}. */
public final class SozlukRepositoryFactory implements Provider {
  private final Provider<Context> contextProvider;

  public SozlukRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SozlukRepository get() {
    // The Context is fetched from the provider on each call, not once in the constructor.
    return proxyCreateRepository(contextProvider.get());
  }

  /**
   * Static, so the component can build the repository without holding a factory instance; the
   * result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SozlukRepository proxyCreateRepository(Context context) {
    SozlukRepository repository = CoreProviders.INSTANCE.createRepository(context);
    // A null result throws NullPointerException here, so callers never receive null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
