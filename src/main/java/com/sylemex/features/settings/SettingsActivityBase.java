/*
 * Gives SettingsActivity its field injection through Hilt's ActivityComponentManager. A callback
 * registered in the constructor runs injectIfNeeded when the context becomes available, which
 * happens inside super.onCreate. The manager is built lazily on first use and then reused.
 * generatedComponent returns the manager's component, which injectIfNeeded casts to
 * SettingsActivityComponent before injecting this activity.
 */
package com.sylemex.features.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Injects the activity's dependencies once, as soon as a context is available.
public abstract class SettingsActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile, so threads that skip the lock see a manager that was fully built under it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering here, before onCreate can run, puts the callback in place before the
     * context-available event is dispatched.
     */
    SettingsActivityBase() {
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner one stops two threads that both saw null from each building a manager.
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

    protected void injectIfNeeded() {
        // The flag turns later calls into no-ops, so fields injected once are not replaced by a
        // second injection.
        if (!injected) {
            injected = true;
            ((SettingsActivityComponent) generatedComponent()).inject(UnsafeCasts.<SettingsActivity>unsafeCast(this));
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
