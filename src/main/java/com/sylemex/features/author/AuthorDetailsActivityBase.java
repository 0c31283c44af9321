/*
 * Adds dependency injection to the author details activity through Hilt. The constructor registers
 * a context-available listener that calls injectActivity. injectActivity asks the lazily built
 * ActivityComponentManager for its component, casts it to AuthorDetailsInjector and injects the
 * activity once. View models requested without an explicit factory are built by Hilt's activity
 * factory.
 */
package com.sylemex.features.author;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AuthorDetailsActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager {
  /**
   * Built on first use by getComponentManager with double-checked locking; volatile makes the
   * finished manager visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  AuthorDetailsActivityBase() {
    registerInjection();
  }

  // Injects the activity as soon as a context becomes available.
  private void registerInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before injecting, so later calls do nothing even if the listener fires again.
      injected = true;
      AuthorDetailsInjector injector = (AuthorDetailsInjector) generatedComponent();
      // Throws ClassCastException unless this is an AuthorDetailsActivity.
      injector.injectAuthorDetails((com.sylemex.features.author.AuthorDetailsActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
