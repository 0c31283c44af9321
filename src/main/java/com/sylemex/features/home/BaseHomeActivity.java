package com.sylemex.features.home;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import f.a.b.c.d.a;

/**
 * Base injectable home activity
 */
public abstract class BaseHomeActivity extends AppCompatActivity implements f.a.c.b {

  // Component Manager for Activity.
  private volatile a componentManager;
  // Lock object to guard `componentManager` access.
  private final Object lock = new Object();

  /**
   * Ensures the injector runs once even if the callback fires again.
   */
  private boolean injected = false;


  BaseHomeActivity() {
    // inject() is run from the callback registered here.
    setupInjection();
  }

  private void setupInjection() {
    m(new androidx.activity.d.b() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Returns the component manager for this activity, creating it on first use.
   */
  public final a getComponentManager() {
    // Double-checked locking; volatile makes a manager built by one thread fully visible to
    // others.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a createComponentManager() {
    return new a(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // d() must return a HomeActivityInjector, or this cast throws ClassCastException.
      HomeActivityInjector injector = ((HomeActivityInjector) d());
      f.a.c.d_2.a(this);
      injector.inject((HomeActivity) this);
    }
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return f.a.b.c.c.a.a(this);
  }
}
