/*
 * Checks that DeepLinkActivity, given a site link that is not an entry, a link on another host, or
 * an intent with no data, finishes at once and starts exactly one activity, SplashActivity.
 */
package com.sylemex.features.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.sylemex.features.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    @Test
    public void otherLinksOrNoLinkOpenTheSplash() {
        for (String link : new String[] {"https://eksisozluk2023.com/basliklar/gundem", "https://example.com/entry/150", null}) {
            // The null case gives ACTION_VIEW with no data uri at all.
            Intent intent = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
            DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();
            assertTrue(activity.isFinishing());
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The link is passed as the assertion message, so a failure names the case that broke;
            // the last case prints "null".
            assertEquals(link, SplashActivity.class.getName(), next.getComponent().getClassName());
            // A second read returning null proves nothing was started alongside the splash.
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
    }
}
