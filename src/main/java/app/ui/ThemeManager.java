/*
 * Keeps the chosen theme and text size in SharedPreferences as enum names and applies the matching
 * style to activities. The getters fall back to DARK and MEDIUM for a missing or unknown value.
 * Each setter saves one setting, restyles the given activity using the other stored setting, and
 * raises themeChanged. That flag lives only in memory, is read by isThemeChanged and is lowered
 * only by clearThemeChanged, so it starts false for each new ThemeManager.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;

import com.sylemex.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeManager {

    private final SharedPreferences preferences;
    private boolean themeChanged;

    public ThemeManager(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    /**
     * Maps each theme and size pair to one of twelve styles; for example, LIGHT with LARGE gives
     * EksiLight_Large. The NoWhenBranchMatchedException defaults are reached only by a constant
     * that has no style branch.
     */
    private void applyTheme(ThemeMode theme, TextSize textSize, Activity activity) {
        int resId = 0;
        switch (theme) {
            case DARK: {
                switch (textSize) {
                    case XSMALL:
                        resId = R.style.EksiDark_XSmall;
                        break;
                    case SMALL:
                        resId = R.style.EksiDark_Small;
                        break;
                    case LARGE:
                        resId = R.style.EksiDark_Large;
                        break;
                    case MEDIUM:
                        resId = R.style.EksiDark_Medium;
                        break;
                    case XLARGE:
                        resId = R.style.EksiDark_XLarge;
                        break;
                    case XXLARGE:
                        resId = R.style.EksiDark_XXLarge;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            break;
            case LIGHT: {
                switch (textSize) {
                    case XSMALL:
                        resId = R.style.EksiLight_XSmall;
                        break;
                    case SMALL:
                        resId = R.style.EksiLight_Small;
                        break;
                    case LARGE:
                        resId = R.style.EksiLight_Large;
                        break;
                    case MEDIUM:
                        resId = R.style.EksiLight_Medium;
                        break;
                    case XLARGE:
                        resId = R.style.EksiLight_XLarge;
                        break;
                    case XXLARGE:
                        resId = R.style.EksiLight_XXLarge;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Set on the application context as well as on the activity, so both resolve attributes
        // against the same style.
        activity.getApplicationContext().setTheme(resId);
        activity.setTheme(resId);
    }

    public final void applyCurrentTheme(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.applyTheme(getTheme(), getTextSize(), activity);
    }

    public final TextSize getTextSize() {
        TextSize textSize;

        // Values are compared by name rather than through valueOf, so a stale or unknown string
        // such as "HUGE" falls back to MEDIUM instead of throwing. The default value covers a
        // missing key.
        String value = this.preferences.getString("selected_size", TextSize.MEDIUM.name());

        if(Intrinsics.areEqual(value, TextSize.XSMALL.name())) {
            textSize = TextSize.XSMALL;
        } else if(Intrinsics.areEqual(value, TextSize.SMALL.name())) {
            textSize = TextSize.SMALL;
        } else if(Intrinsics.areEqual(value, TextSize.MEDIUM.name())) {
            textSize = TextSize.MEDIUM;
        } else if(Intrinsics.areEqual(value, TextSize.LARGE.name())) {
            textSize = TextSize.LARGE;
        } else if(Intrinsics.areEqual(value, TextSize.XLARGE.name())) {
            textSize = TextSize.XLARGE;
        } else if(Intrinsics.areEqual(value, TextSize.XXLARGE.name())) {
            textSize = TextSize.XXLARGE;
        } else {
            textSize = TextSize.MEDIUM;
        }

        return textSize;
    }
    public final ThemeMode getTheme() {
        ThemeMode theme;
        // The comparison is case-sensitive, so a stored "light" is not recognized and, like a
        // missing key, resolves to DARK.
        String value = this.preferences.getString("selected_theme", ThemeMode.DARK.name());

        if(Intrinsics.areEqual(value, ThemeMode.LIGHT.name())) {
            theme = ThemeMode.LIGHT;
        } else if(Intrinsics.areEqual(value, ThemeMode.DARK.name())) {
            theme = ThemeMode.DARK;
        } else {
            theme = ThemeMode.DARK;
        }

        return theme;
    }

    public final boolean isThemeChanged() {
        return this.themeChanged;
    }

    public final void clearThemeChanged() {
        this.themeChanged = false;
    }

    public final void setTextSize(Activity activity, TextSize textSize) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(textSize, "textSize");
        // apply() writes to disk in the background, but the in-memory preferences already hold the
        // new value, so the getters see it at once.
        this.preferences.edit().putString("selected_size", textSize.name()).apply();
        this.applyTheme(this.getTheme(), textSize, activity);
        this.themeChanged = true;
    }

    public final void setTheme(Activity activity, ThemeMode theme) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.preferences.edit().putString("selected_theme", theme.name()).apply();
        // Pairs the new theme with the stored text size. Only this activity is restyled here;
        // activities created later get the style through applyCurrentTheme.
        this.applyTheme(theme, this.getTextSize(), activity);
        this.themeChanged = true;
    }


    /**
     * Saved by name(), so renaming a constant makes earlier saved values read back as DARK.
     */
    public enum ThemeMode {
        LIGHT,
        DARK,
    }
    /**
     * Also saved by name(), so a renamed constant reads back as MEDIUM. A new constant needs a
     * style in both switches of applyTheme.
     */
    public enum TextSize {
        XSMALL,
        SMALL,
        MEDIUM,
        LARGE,
        XLARGE,
        XXLARGE,
    }

}
