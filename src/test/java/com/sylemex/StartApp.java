/*
 * Runs app start-up end to end under Robolectric. It starts the site stub through TestSite, builds
 * SplashActivity, takes the intent the splash launches and builds HomeActivity from it, then waits
 * until the first tab's list has items. It then prints every shown text on screen and draws the
 * decor view into a PNG under target. Apart from the waits it asserts nothing, so a timeout or an
 * I/O error is the only way it fails.
 */
package com.sylemex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylemex.features.home.HomeActivity;
import com.sylemex.features.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host (Robolectric) the way a user does: the application from the manifest,
 * then the launcher activity, against the stand-in site. Prints the home screen's texts and writes
 * a screenshot (drawn by Robolectric's native graphics when -Drobolectric.graphicsMode=NATIVE).
 * Run: see README.md
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // TestSite.start must run first so that the base-URL property is set before any activity
        // reads it.
        System.out.println("stand-in site: " + TestSite.start());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts home asynchronously, so the looper is stepped until an intent is
        // queued. Peeking leaves the intent queued for the next line to take.
        TestSite.waitFor("the splash to open home", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // Building home from the splash's own intent keeps whatever extras it carries. visible()
        // attaches the window, so views get measured and isShown becomes true, which firstList and
        // TestSite.texts depend on.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        View screen = home.getWindow().getDecorView();
        // The wait ends once the first shown list outside the pager has an adapter with at least
        // one item.
        TestSite.waitFor("the first tab to load", () -> {
            RecyclerView list = firstList(screen);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        System.out.println("Screen texts:");
        for (String text : TestSite.texts(screen)) {
            System.out.println("  " + text);
        }
        // The bitmap takes the decor view's laid-out size. createBitmap throws if either dimension
        // is zero, so this relies on the visible() layout above.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    /**
     * Depth-first search for the first shown RecyclerView, returning null if there is none. A
     * RecyclerView whose parent is a ViewPager2 is skipped, because that is the pager's own page
     * container rather than a tab's list.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView && view.isShown() && !(view.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
