/*
 * Static setters that assign HomeActivity's themeUtils and tracker fields; until they run,
 * getThemeUtils and getTracker throw.
 */
package com.sylemex.features.home;

import app.analytics.AnalyticsTracker;
import app.ui.ThemeManager;

public final class HomeActivityFieldInjector {

  public static void injectThemeUtils(HomeActivity homeActivity, ThemeManager themeUtils) {
    homeActivity.themeUtils = themeUtils;
  }

  public static void injectTracker(HomeActivity homeActivity, AnalyticsTracker tracker) {
    homeActivity.tracker = tracker;
  }
}
