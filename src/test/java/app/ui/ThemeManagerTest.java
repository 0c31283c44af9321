/*
 * Checks ThemeManager against real SharedPreferences. Names stored under selected_theme and
 * selected_size map to a ThemeMode and a TextSize. Applying a pair sets the activity's background
 * colour and text size, and the setters store the value, apply it and raise a changed flag. Every
 * style assertion reads the resolved theme attributes through TestSite.style and compares them
 * with the local style helper.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.sylemex.TestSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules: stored names -> theme and size (defaults DARK/MEDIUM), each pair -> its own style, the changed flag. */
@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {
    /**
     * Expected sp for each TextSize, indexed by ordinal, so the order must follow the enum's
     * declaration order. XLARGE is the fifth entry, 21, as the setter test expects.
     */
    private static final int[] SIZES = {12, 14, 16, 18, 21, 24};
    /**
     * The test writes through prefs and the manager reads the same file, so every stored name is
     * visible to the next get or apply.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("theme", 0);
    private final ThemeManager manager = new ThemeManager(prefs);

    @Test
    public void missingOrUnknownNamesGiveDarkMedium() {
        assertEquals(ThemeManager.ThemeMode.DARK, manager.getTheme());
        assertEquals(ThemeManager.TextSize.MEDIUM, manager.getTextSize());
        // Names that match no enum constant fall back to the same DARK and MEDIUM defaults as
        // missing keys, rather than throwing.
        prefs.edit().putString("selected_theme", "PURPLE").putString("selected_size", "HUGE").commit();
        assertEquals(ThemeManager.ThemeMode.DARK, manager.getTheme());
        assertEquals(ThemeManager.TextSize.MEDIUM, manager.getTextSize());
    }

    @Test
    public void everyStoredPairAppliesItsOwnStyle() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        for (ThemeManager.ThemeMode mode : ThemeManager.ThemeMode.values()) {
            for (ThemeManager.TextSize size : ThemeManager.TextSize.values()) {
                // commit writes synchronously, so applyCurrentTheme on the next line already reads
                // the new pair.
                prefs.edit().putString("selected_theme", mode.name()).putString("selected_size", size.name()).commit();
                manager.applyCurrentTheme(activity);
                // The message names the pair, so a failure shows which of the theme and size
                // combinations went wrong.
                assertEquals(mode + " " + size, style(mode, SIZES[size.ordinal()]), TestSite.style(activity));
            }
        }
    }

    @Test
    public void settersStoreApplyAndFlagTheChangeUntilCleared() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        manager.setTheme(activity, ThemeManager.ThemeMode.LIGHT);
        assertTrue(manager.isThemeChanged());
        manager.clearThemeChanged();
        assertFalse(manager.isThemeChanged());
        manager.setTextSize(activity, ThemeManager.TextSize.XLARGE);
        assertTrue(manager.isThemeChanged());
        assertEquals(style(ThemeManager.ThemeMode.LIGHT, 21), TestSite.style(activity));
        // A fresh manager over the same preferences reads back both values, showing that the
        // setters persist their choice and do not only apply it.
        ThemeManager reread = new ThemeManager(prefs);
        assertEquals(ThemeManager.ThemeMode.LIGHT, reread.getTheme());
        assertEquals(ThemeManager.TextSize.XLARGE, reread.getTextSize());
    }

    private static String style(ThemeManager.ThemeMode mode, int sp) {
        // Dark expects the ARGB hex background ff121212, and every other mode expects fffafafa, in
        // the format TestSite.style produces.
        return (mode == ThemeManager.ThemeMode.DARK ? "ff121212" : "fffafafa") + " " + sp + "sp";
    }
}
