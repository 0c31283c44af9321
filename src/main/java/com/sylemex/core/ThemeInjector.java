package com.sylemex.core;

import app.ui.ThemeLifecycleCallbacks;

public final class ThemeInjector {
    public static void setThemeLifecycleCallbacks(SyleMexApp app, ThemeLifecycleCallbacks themeLifecycleCallbacks) {
        // Sets the field SyleMexApp's getter checks; must run before SyleMexApp.onCreate
        // registers the callbacks.
        app.themeLifeCycleCallbacks = themeLifecycleCallbacks;
    }
}
