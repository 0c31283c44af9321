package com.sylemex.features.channels;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.b0;

public abstract class ChannelListFragmentBase extends Fragment implements f.a.c.b {
  /**
   * Stays null until the first attach, so r() returns null before then.
   */
  private ContextWrapper contextWrapper;

  private volatile f.a.b.c.d.f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  ChannelListFragmentBase() {
  }

  // Wraps the base context once and injects the fragment.
  private void injectContextWrapper() {
    // The wrapper is created only once. Later attach calls keep the first wrapper and skip
    // injection.
    if (contextWrapper == null) {
      contextWrapper = f.a.b.c.d.f_2.b(super.r(), this);
      injectFragment();
    }
  }

  public final f.a.b.c.d.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f.a.b.c.d.f_2 createComponentManager() {
    return new f.a.b.c.d.f_2(this);
  }

  protected void injectFragment() {
    // The flag is set first, so injection happens at most once per instance, even across repeated
    // attaches.
    if (!injected) {
      injected = true;
      ChannelListInjector injector = (ChannelListInjector) d();
      f.a.c.d_2.a(this);
      injector.injectChannelList(
          (com.sylemex.features.channels.ChannelListFragment) this);
    }
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public void m0(Activity activity) {
    super.m0(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails when the fragment is attached again to a different activity than the one the wrapper
    // was built for, as with a retained fragment.
    f.a.c.c.c(contextWrapper == null || f.a.b.c.d.f_2.e(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextWrapper();
  }

  @Override
  public void n0(Context context) {
    // Both attach overloads reach injectContextWrapper. Its null check keeps the second call from
    // wrapping again.
    super.n0(context);
    injectContextWrapper();
  }

  @Override
  public Context r() {
    // Returns the wrapper, not the base context.
    return contextWrapper;
  }

  @Override
  public b0.b s() {
    return f.a.b.c.c.a.b(this);
  }

  @Override
  public LayoutInflater z0(Bundle savedInstanceState) {
    return LayoutInflater.from(f.a.b.c.d.f_2.c(super.z0(savedInstanceState), this));
  }
}
