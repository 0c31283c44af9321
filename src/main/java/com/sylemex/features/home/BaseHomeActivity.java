/*
 * Supplies Hilt dependency injection for HomeActivity: the constructor registers a listener so
 * that once a context is available, inject() runs, which looks up the activity component through a
 * lazily created ActivityComponentManager and has it fill HomeActivity's fields. The same activity
 * is also given Hilt's default ViewModel factory.
 */
package com.sylemex.features.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base injectable home activity
 */
public abstract class BaseHomeActivity extends AppCompatActivity implements GeneratedComponentManager {

  // Component Manager for Activity.
  private volatile ActivityComponentManager componentManager;
  // Lock object to guard `componentManager` access.
  private final Object lock = new Object();

  /**
   * Set before injection runs, so inject() fills fields at most once even if it is called again.
   */
  private boolean injected = false;


  BaseHomeActivity() {
    setupInjection();
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Returns the component manager for this activity, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets callers skip the lock once it is set, and
    // the second check under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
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

  protected void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent() must return a HomeActivityInjector, or this cast throws ClassCastException.
      ((HomeActivityInjector) generatedComponent()).inject(UnsafeCasts.<HomeActivity>unsafeCast(this));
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
