/*
 * Shows the settings screen, where two button groups let the user pick a theme and a text size.
 * onCreate inflates the view binding and wires the toolbar. Each init method then checks the
 * button that matches the value held by themeUtils and only afterwards attaches its listener. A
 * change of selection logs an analytics event, passes the new value to themeUtils and calls
 * recreate, so the activity is rebuilt and the buttons are checked again from themeUtils. The
 * injected fields are filled inside super.onCreate by the base class, and the init methods run
 * only after that call.
 */
package com.sylemex.features.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.ui.binding.SettingsBinding;
import app.ui.ThemeManager;

import com.sylemex.R;

import javax.inject.Inject;

public final class SettingsActivity extends SettingsActivityBase {
    /**
     * The only instance, since the Launcher constructor is private; callers build intents through
     * this field.
     */
    public static final Launcher launcher = new Launcher();

    /**
     * Filled by field injection during super.onCreate; it is asked for the current theme and text
     * size and is given each new choice.
     */
    @Inject
    public ThemeManager themeUtils;

    @Inject
    public AnalyticsTracker tracker;

    /**
     * Assigned in onCreate; the init methods and their listeners read views from it, so none of
     * them may run earlier.
     */
    private SettingsBinding binding;

    /**
     * The listener is attached only after the stored size's button is checked; attached first,
     * that setChecked would fire it, and recreate would run again on every onCreate in an endless
     * loop.
     */
    private void initTextSizeButtons() {
        switch (themeUtils.getTextSize()) {
            case XSMALL:
                binding.buttonTextSizeXsmall.setChecked(true);
                break;

            case SMALL:
                binding.buttonTextSizeSmall.setChecked(true);
                break;

            case MEDIUM:
                binding.buttonTextSizeMedium.setChecked(true);
                break;

            case LARGE:
                binding.buttonTextSizeLarge.setChecked(true);
                break;

            case XLARGE:
                binding.buttonTextSizeXlarge.setChecked(true);
                break;

            case XXLARGE:
                binding.buttonTextSizeXxlarge.setChecked(true);
                break;
        }

        // Example: tapping the large button gives checkedId button_text_size_large, which logs
        // TextSizeLarge, passes LARGE to themeUtils and then recreates the activity.
        binding.textSizeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.button_text_size_xsmall:
                    tracker.trackEvent(AnalyticsEvent.TextSizeXSmall);
                    themeUtils.setTextSize(SettingsActivity.this, ThemeManager.TextSize.XSMALL);
                    break;

                case R.id.button_text_size_small:
                    tracker.trackEvent(AnalyticsEvent.TextSizeSmall);
                    themeUtils.setTextSize(SettingsActivity.this, ThemeManager.TextSize.SMALL);
                    break;

                case R.id.button_text_size_medium:
                    tracker.trackEvent(AnalyticsEvent.TextSizeMedium);
                    themeUtils.setTextSize(SettingsActivity.this, ThemeManager.TextSize.MEDIUM);
                    break;

                case R.id.button_text_size_large:
                    tracker.trackEvent(AnalyticsEvent.TextSizeLarge);
                    themeUtils.setTextSize(SettingsActivity.this, ThemeManager.TextSize.LARGE);
                    break;

                case R.id.button_text_size_xlarge:
                    tracker.trackEvent(AnalyticsEvent.TextSizeXLarge);
                    themeUtils.setTextSize(SettingsActivity.this, ThemeManager.TextSize.XLARGE);
                    break;

                case R.id.button_text_size_xxlarge:
                    tracker.trackEvent(AnalyticsEvent.TextSizeXXLarge);
                    themeUtils.setTextSize(SettingsActivity.this, ThemeManager.TextSize.XXLARGE);
                    break;
            }

            // Restarts the activity so onCreate runs again and the new value is read back into
            // freshly built views.
            recreate();
        });
    }

    /**
     * Same order as initTextSizeButtons: mark the current theme's button first, then attach the
     * listener.
     */
    private void initThemeButtons() {
        switch (themeUtils.getTheme()) {
            case DARK:
                binding.buttonThemeDark.setChecked(true);
                break;

            case LIGHT:
                binding.buttonThemeLight.setChecked(true);
                break;
        }

        binding.themeToggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Calls with isChecked false are dropped, so only the button that becomes checked
            // triggers tracking, the theme change and recreate; otherwise a button losing its
            // check would trigger them too.
            if (!isChecked) return;

            switch (checkedId) {
                case R.id.button_theme_dark:
                    tracker.trackEvent(AnalyticsEvent.ThemeDark);
                    themeUtils.setTheme(SettingsActivity.this, ThemeManager.ThemeMode.DARK);
                    break;

                case R.id.button_theme_light:
                    tracker.trackEvent(AnalyticsEvent.ThemeLight);
                    themeUtils.setTheme(SettingsActivity.this, ThemeManager.ThemeMode.LIGHT);
                    break;
            }

            recreate();
        });
    }

    /**
     * Public accessors for the injected fields; they return null if called before injection has
     * run.
     */
    public final ThemeManager getThemeUtils() {
        return themeUtils;
    }

    public final AnalyticsTracker getTracker() {
        return tracker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the base class's context-available callback runs inside it and fills
        // themeUtils and tracker, which the code below uses.
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.title.setText(getString(R.string.settings_title));
        binding.toolbar.backButton.setOnClickListener(view -> finish());

        initThemeButtons();
        initTextSizeButtons();
        // Logged on every onCreate, including each rebuild caused by recreate after a setting
        // change.
        tracker.trackScreen(AnalyticsScreen.Settings);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final Intent createIntent(Context context) {
            // An explicit intent with no extras; starting it is left to the caller.
            return new Intent(context, SettingsActivity.class);
        }
    }
}
