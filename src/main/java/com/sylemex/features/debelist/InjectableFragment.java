/*
 * Connects a subclass to dependency injection. On attach it wraps the host context and injects the
 * fragment once, through a component taken from a lazily created component manager. getContext and
 * the layout inflater both hand out wrapped contexts, and the default view model factory is Hilt's
 * fragment factory.
 */
package com.sylemex.features.debelist;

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
import dagger.hilt.internal.UnsafeCasts;

/** Base fragment that wraps its context for Hilt and injects {@link DebeListFragment}. */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {

  /**
   * Declared volatile so the double-checked read in getComponentManager sees a fully built manager
   * from any thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private ContextWrapper componentContext;
  /**
   * Set before inject runs, so a later attach or a re-entrant call never injects twice.
   */
  private boolean injected = false;

  InjectableFragment() {
  }

  // Creates the context wrapper on first attach and injects.
  private void setupComponentContext() {
    if (componentContext == null) {
      // The wrapper is created only while null, so a reattach keeps the first one;
      // onAttach(Activity) checks that its activity still matches.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectOnce();
    }
  }

  // Lazily creates the component manager with double-checked locking.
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

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject(UnsafeCasts.<DebeListFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment kept across activity recreation arrives with a new activity but still holds the
    // old wrapper, and fails this check.
    boolean valid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    setupComponentContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupComponentContext();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, since the wrapper is created there.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Builds a fresh inflater over a context wrapped the same way as the one getContext returns.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
