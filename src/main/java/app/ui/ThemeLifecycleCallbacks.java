/*
 * Application-wide lifecycle hook that applies the stored theme and text size to every activity as
 * it is created, through ThemeManager.applyCurrentTheme. All the other callbacks only check their
 * arguments for null.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final ThemeManager themeManager;

    public ThemeLifecycleCallbacks(ThemeManager themeManager) {
        Intrinsics.checkNotNullParameter(themeManager, "themeManager");
        this.themeManager = themeManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // This runs during the activity's super.onCreate, so the style takes effect for views
        // inflated after that call, as with a setContentView that follows super.onCreate.
        themeManager.applyCurrentTheme(activity);
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The save-state bundle is required here, and a null one throws, while onActivityCreated
        // leaves its bundle unchecked.
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
