/*
 * Adds Hilt injection to ChannelListFragment. On the first attach it wraps the host context with
 * FragmentComponentManager and injects the fragment through ChannelListInjector, taken from a
 * lazily built component. getContext and the layout inflater then hand out wrapped contexts.
 * Hilt's fragment factory is the default view model factory.
 */
package com.sylemex.features.channels;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ChannelListFragmentBase extends Fragment implements GeneratedComponentManager {
  /**
   * Stays null until the first attach, so getContext() returns null before then.
   */
  private ContextWrapper contextWrapper;

  /**
   * Created on first use by getComponentManager with double-checked locking; volatile publishes it
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  ChannelListFragmentBase() {
  }

  // Wraps the base context once and injects the fragment.
  private void injectContextWrapper() {
    // Only the first attach wraps and injects; later attaches keep the first wrapper.
    if (contextWrapper == null) {
      // super.getContext() gives the host's context; this class's own getContext would return the
      // still-null wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ChannelListInjector injector = (ChannelListInjector) generatedComponent();
      injector.injectChannelList(
          (com.sylemex.features.channels.ChannelListFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes on the first attach, or when the existing wrapper belongs to this same activity;
    // attaching to a different activity throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextWrapper();
  }

  @Override
  public void onAttach(Context context) {
    // When the host is an activity, Fragment.onAttach(Context) calls onAttach(Activity), so the
    // wrapper may already exist and the next call then does nothing.
    super.onAttach(context);
    injectContextWrapper();
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context on every call, so views inflated for this fragment see a
    // context tied to it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
