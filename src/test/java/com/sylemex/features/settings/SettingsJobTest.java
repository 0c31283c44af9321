package com.sylemex.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.features.favourites.FavouriteTopicsActivity;
import com.sylemex.features.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job: home's More tab opens settings; the chosen theme and text size show on settings and, on return, home. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Test
    public void moreTabSettingsChangeThemeAndTextSizeEverywhere() throws Exception {
        TestSite.start();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup();
        ViewGroup tabs = home.get().findViewById(R.id.bottom_bar).findViewWithTag("TAG_CONTAINER");
        tabs.getChildAt(4).performClick();
        TestSite.waitFor("the More tab", () -> home.get().findViewById(R.id.label_settings) != null
                && home.get().findViewById(R.id.label_settings).isShown());
        assertEquals("ff121212 16sp", style(home.get()));

        home.get().findViewById(R.id.label_favourite_topics).performClick();
        assertEquals(FavouriteTopicsActivity.class.getName(),
                shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        home.get().findViewById(R.id.label_settings).performClick();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        home.pause().stop();
        assertTrue(((Checkable) settings.get().findViewById(R.id.button_theme_dark)).isChecked());
        assertTrue(((Checkable) settings.get().findViewById(R.id.button_text_size_medium)).isChecked());

        settings.get().findViewById(R.id.button_theme_light).performClick();
        TestSite.step();
        assertEquals("fffafafa 16sp", style(settings.get()));
        settings.get().findViewById(R.id.button_text_size_xlarge).performClick();
        TestSite.step();
        assertEquals("fffafafa 21sp", style(settings.get()));
        assertTrue(((Checkable) settings.get().findViewById(R.id.button_theme_light)).isChecked());
        assertTrue(((Checkable) settings.get().findViewById(R.id.button_text_size_xlarge)).isChecked());

        settings.pause().stop().destroy();
        home.restart().start().resume();
        TestSite.step();
        assertEquals("fffafafa 21sp", style(home.get()));
    }

    private static String style(Activity activity) {
        TypedValue color = new TypedValue();
        TypedValue size = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorThemeBackground, color, true);
        activity.getTheme().resolveAttribute(R.attr.themeTextSize, size, true);
        return Integer.toHexString(color.data) + " " + Math.round(TypedValue.complexToFloat(size.data)) + "sp";
    }
}
