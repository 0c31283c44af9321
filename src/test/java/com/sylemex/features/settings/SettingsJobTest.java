/*
 * Walks from home's More tab into SettingsActivity and back. The test checks the defaults,
 * switches to the light theme and the extra-large text size, and expects home to show the same
 * style after it is restarted. TestSite.style gives one string for the colour and text size the
 * activity shows, so each assertion compares the whole style at once.
 */
package com.sylemex.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // Index 4 is the fifth and last tab; home has five pages.
        TestSite.tapTab(home.get(), 4);
        // The label may not exist until the tab's page is created, hence the null check before
        // isShown().
        TestSite.waitFor("the More tab", () -> home.get().findViewById(R.id.label_settings) != null
                && home.get().findViewById(R.id.label_settings).isShown());
        // This default string belongs with the dark theme and medium size that the settings
        // buttons show as checked.
        assertEquals("ff121212 16sp", TestSite.style(home.get()));

        home.get().findViewById(R.id.label_favourite_topics).performClick();
        // getNextStartedActivity removes this intent, so the next call returns the settings intent
        // and not the favourites one.
        assertEquals(FavouriteTopicsActivity.class.getName(),
                shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        home.get().findViewById(R.id.label_settings).performClick();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        // Home is paused and stopped as if settings covered it, so it can later be brought back
        // through restart.
        home.pause().stop();
        assertTrue(((Checkable) settings.get().findViewById(R.id.button_theme_dark)).isChecked());
        assertTrue(((Checkable) settings.get().findViewById(R.id.button_text_size_medium)).isChecked());

        settings.get().findViewById(R.id.button_theme_light).performClick();
        // A step after each click before reading the style.
        TestSite.step();
        // The theme changes only the colour part; the size stays 16sp until the size button is
        // clicked.
        assertEquals("fffafafa 16sp", TestSite.style(settings.get()));
        settings.get().findViewById(R.id.button_text_size_xlarge).performClick();
        TestSite.step();
        assertEquals("fffafafa 21sp", TestSite.style(settings.get()));
        assertTrue(((Checkable) settings.get().findViewById(R.id.button_theme_light)).isChecked());
        assertTrue(((Checkable) settings.get().findViewById(R.id.button_text_size_xlarge)).isChecked());

        settings.pause().stop().destroy();
        // Brings home back in lifecycle order, restart then start then resume, so its style is
        // read after it returns to the foreground.
        home.restart().start().resume();
        TestSite.step();
        assertEquals("fffafafa 21sp", TestSite.style(home.get()));
    }
}
