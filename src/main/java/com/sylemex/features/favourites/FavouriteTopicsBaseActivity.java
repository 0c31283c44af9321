/*
 * Hilt base class for the favourite topics screen. It creates its ActivityComponentManager once,
 * on demand, and returns that manager's generated component. When the context becomes available,
 * it casts that component to FavouriteTopicsComponent and injects the concrete activity. A flag
 * keeps injection to a single run per instance. View models are built with Hilt's activity
 * factory.
 */
package com.sylemex.features.favourites;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FavouriteTopicsBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can subclass it. Subclasses get injected
     * without overriding anything.
     */
    FavouriteTopicsBaseActivity() {
        registerInjectionListener();
    }

    // Injects the activity once its context is available.
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                FavouriteTopicsBaseActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile field together with a second check under the lock ensures exactly one
        // manager is created, even if two threads arrive at the same time.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Setting the flag first turns any later context callback into a no-op. The cast assumes
        // the runtime instance is a FavouriteTopicsActivity.
        if (!this.injected) {
            this.injected = true;
            ((FavouriteTopicsComponent) generatedComponent()).inject((FavouriteTopicsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelFactoryProvider returns this factory, so FavouriteTopicsActivity's lazy view
        // model is built by Hilt.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
