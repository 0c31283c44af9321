/*
 * Starts SplashActivity, waits for the home intent it launches, and then builds HomeActivity from
 * that same intent. The check ends on the first of five pages, with the pager and the bottom bar
 * agreeing.
 */
package com.sylemex.features.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.core.SyleMexApp;
import com.sylemex.features.home.HomeActivity;
import com.sylemex.widget.bottombar.ReadableBottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job: the app starts at the splash, animates, and opens home on its first tab. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest {

    @Test
    public void splashOpensHomeOnFirstTab() throws Exception {
        TestSite.start();
        SyleMexApp app = (SyleMexApp) RuntimeEnvironment.getApplication();
        // The application must already hold its theme lifecycle callbacks before any activity is
        // built.
        assertNotNull(app.getThemeLifeCycleCallbacks());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // Peeks so the intent stays queued for getNextStartedActivity.
        TestSite.waitFor("home to be started", () -> shadow.peekNextStartedActivity() != null);
        Intent home = shadow.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The shadow records the enter animation passed with the transition, which must be
        // fade_in.
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertNotNull(activity.getSupportActionBar());
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getItemCount());
        // The pager and the bottom bar must both start at index 0.
        assertEquals(0, pager.getCurrentItem());
        ReadableBottomBar bar = activity.findViewById(R.id.bottom_bar);
        assertEquals(0, bar.getSelectedItemIndex());
    }
}
