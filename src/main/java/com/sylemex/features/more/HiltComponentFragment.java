/*
 * Supplies the Hilt component for a MoreFragment and injects it once, when the fragment first
 * attaches. The component manager is built lazily under a lock. The first onAttach wraps the host
 * context, and that wrapper is then what getContext returns and what inflated views see. The
 * default view model factory comes from Hilt, so a view model lazy created without its own factory
 * resolves through it.
 */
package com.sylemex.features.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of {@link MoreFragment}.
 */
public abstract class HiltComponentFragment extends Fragment implements GeneratedComponentManager<Object> {

    private ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager; the
     * second check inside the lock stops two threads from both creating one.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltComponentFragment() { }

    /**
     * Keyed on componentContext, so the wrapper and the injection happen together on the first
     * attach only; later attaches find it set and do nothing.
     */
    private void injectIfNecessary() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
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

    protected void inject() {
        // The flag limits injection to once per instance even if inject is called again.
        if (!injected) {
            injected = true;
            ((MoreFragmentComponent) generatedComponent()).inject(UnsafeCasts.<MoreFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must resolve to the same activity the stored wrapper was built on; a
        // different activity fails here instead of reusing the old wrapper.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        injectIfNecessary();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Null until the first onAttach has run.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated by this fragment reach the Hilt
        // component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
