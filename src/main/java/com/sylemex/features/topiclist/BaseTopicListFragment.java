/*
 * Gives a fragment a Hilt component manager and injects it once, on attach. Both onAttach
 * overloads call ensureContext(), which wraps the host context once and triggers inject().
 * inject() fetches the generated component through the lazily created manager and casts it to
 * FragmentComponent. getContext() and the layout inflater both hand out wrapped contexts instead
 * of the raw host context.
 */
package com.sylemex.features.topiclist;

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

public abstract class BaseTopicListFragment extends Fragment implements GeneratedComponentManager {

  /**
   * Null until the first attach. getContext() returns this field, so it returns null before then.
   */
  private ContextWrapper context;
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  BaseTopicListFragment() {
  }

  // Wraps the host context once and injects the fragment at that point.
  private void ensureContext() {
    if (context == null) {
      context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Runs only on the first attach, because later attaches find context already set.
      inject();
    }
  }

  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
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

  /** Fragment injection is invoked when a Fragment attaches to an Activity. */
  protected void inject() {
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      // The cast succeeds only when the runtime instance is a TopicListFragment.
      component.inject((TopicListFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = context;
    // A repeat attach is allowed only to the activity the existing wrapper was built from.
    // Attaching to a different activity fails the state check, because the wrapper and the
    // injected fields belong to the first host.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Covers hosts that only call the Context overload; ensureContext() is a no-op when the
    // wrapper already exists.
    ensureContext();
  }

  @Override
  public Context getContext() {
    // Returns the wrapper instead of super.getContext(), so callers see the wrapped context.
    return context;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater as well, so views inflated for this fragment receive the wrapped context
    // too.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
            super.onGetLayoutInflater(savedInstanceState), this));
  }
}
