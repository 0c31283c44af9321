package com.sylemex.features.author;

import android.content.Context;

import androidx.lifecycle.b0;

import f.a.b.c.d.a;

public abstract class AuthorDetailsActivityBase extends androidx.appcompat.app.c implements f.a.c.b {
  private volatile a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registration happens in the constructor, so injection is hooked up before any context reaches
   * the activity.
   */
  AuthorDetailsActivityBase() {
    registerInjection();
  }

  // Injects the activity as soon as a context becomes available.
  private void registerInjection() {
    m(new androidx.activity.d.b() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  public final a getComponentManager() {
    // Double-checked locking. The field is volatile, so other threads see the fully built manager,
    // and at most one manager is created.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  protected void injectActivity() {
    // The flag is set before injecting, so repeated or re-entrant calls do nothing. The flag is
    // neither volatile nor locked.
    if (!injected) {
      injected = true;
      AuthorDetailsInjector injector = (AuthorDetailsInjector) d();
      f.a.c.d_2.a(this);
      // This cast throws ClassCastException unless the instance is an AuthorDetailsActivity.
      injector.injectAuthorDetails((com.sylemex.features.author.AuthorDetailsActivity) this);
    }
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public b0.b o() {
    return f.a.b.c.c.a.a(this);
  }
}
