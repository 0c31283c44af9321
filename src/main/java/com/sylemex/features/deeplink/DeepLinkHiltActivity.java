/*
 * Injects DeepLinkActivity's members through a component manager that is created on first use.
 * Each constructor registers a listener that calls inject once a context is available. inject
 * fetches the generated component, casts it to DeepLinkActivityInjector and injects the activity.
 * The injected flag turns repeat calls into no-ops, and generatedComponent and inject share the
 * same manager.
 */
package com.sylemex.features.deeplink;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity for {@link DeepLinkActivity} that injects its members once a
 * context is available.
 */
public abstract class DeepLinkHiltActivity extends AppCompatActivity implements GeneratedComponentManager {

    DeepLinkHiltActivity() {
        super();
        // Injection is deferred to the context-available callback because the component manager is
        // built around the activity, which has no context while it is being constructed.
        registerInjectionListener();
    }

    DeepLinkHiltActivity(int layout) {
        super(layout);
        registerInjectionListener();
    }

    // True if the activity was already injected.
    private boolean injected = false;

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    private void registerInjectionListener() {
        addOnContextAvailableListener(context -> inject());
    }

    public final ActivityComponentManager getComponentManager() {
        // The field is volatile, so this lock-free read sees either null or a fully built manager.
        // The second check inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager of this activity; subclasses may override
     * it to return another one.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first, so injection runs at most once even if the listener fires
            // again.
            injected = true;
            DeepLinkActivityInjector injector = (DeepLinkActivityInjector) generatedComponent();
            // The downcast means DeepLinkActivity is the only subclass this can run for; any other
            // subclass would throw ClassCastException here.
            injector.inject((DeepLinkActivity) this);
        }
    }

    @Override
    @MainThread
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested through the default factory are created by the activity factory
        // that DefaultViewModelFactories supplies for this activity.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
