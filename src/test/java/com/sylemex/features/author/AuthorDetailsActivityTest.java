/*
 * Opens AuthorDetailsActivity twice: once with an intent naming an author the site does not know,
 * and once with a bare intent that has no author extra. Each must reach the placeholder's ERROR
 * state within TestSite's timeout.
 */
package com.sylemex.features.author;

import android.content.Intent;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.widget.PlaceholderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An unknown nick (404 -> Empty -> Failure) and a missing nick both end in the placeholder's error state. */
@RunWith(RobolectricTestRunner.class)
public class AuthorDetailsActivityTest {

    @Test
    public void unknownOrMissingNickShowsError() throws Exception {
        TestSite.start();
        Intent unknown = AuthorDetailsActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), "yok boyle biri");
        // The second intent is built without the factory, so no author extra is set. Both intents
        // must end in the same error state rather than crash.
        for (Intent intent : new Intent[] {unknown, new Intent(RuntimeEnvironment.getApplication(), AuthorDetailsActivity.class)}) {
            AuthorDetailsActivity activity = Robolectric.buildActivity(AuthorDetailsActivity.class, intent).setup().get();
            PlaceholderView placeholder = activity.findViewById(R.id.placeholder);
            TestSite.waitFor("the error state", () -> placeholder.getState() == PlaceholderView.ViewState.ERROR);
        }
    }
}
