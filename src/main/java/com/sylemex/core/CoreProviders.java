/*
 * Makes a SozlukRepository through RepositoryFactory.instance and a new ThemeManager over a
 * private preferences file, both from a caller-given Context, with INSTANCE as the only object of
 * the class.
 */
package com.sylemex.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.repository.RepositoryFactory;
import app.repository.SozlukRepository;
import app.ui.ThemeManager;

public final class CoreProviders {
    public static final CoreProviders INSTANCE = new CoreProviders();

    private CoreProviders() {
    }

    public final SozlukRepository createRepository(Context context) {
        return RepositoryFactory.instance.createRepository(context);
    }

    public final ThemeManager createThemeManager(Context context) {
        // Each call opens the private preferences file named theme and passes it to a new
        // ThemeManager.
        SharedPreferences prefs = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
        return new ThemeManager(prefs);
    }
}
