/*
 * Static setters that write a given value straight into one of SettingsActivity's two public
 * injected fields, one field per call.
 */
package com.sylemex.features.settings;

import app.analytics.AnalyticsTracker;
import app.ui.ThemeManager;

public final class SettingsMembersInjector {
  public static void setThemeUtils(SettingsActivity instance, ThemeManager themeUtils) {
    instance.themeUtils = themeUtils;
  }

  public static void setTracker(SettingsActivity instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
