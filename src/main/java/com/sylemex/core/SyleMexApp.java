package com.sylemex.core;

import app.ui.ThemeLifecycleCallbacks;

import kotlin.UninitializedPropertyAccessException;

public final class SyleMexApp extends BaseSyleMexApp {
    public ThemeLifecycleCallbacks themeLifeCycleCallbacks;

    @Override
    public void onCreate() {
        super.onCreate();
        // Relies on BaseSyleMexApp.onCreate, run by the line above, having injected the
        // callbacks; otherwise the getter throws here.
        registerActivityLifecycleCallbacks(getThemeLifeCycleCallbacks());
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is null, i.e. before
     * ThemeInjector has set it.
     */
    public final ThemeLifecycleCallbacks getThemeLifeCycleCallbacks() {
        ThemeLifecycleCallbacks themeLifecycleCallbacks = themeLifeCycleCallbacks;
        if (themeLifecycleCallbacks == null) {
            throw new UninitializedPropertyAccessException(
                    "lateinit property themeLifeCycleCallbacks has not been initialized");
        }
        return themeLifecycleCallbacks;
    }
}
