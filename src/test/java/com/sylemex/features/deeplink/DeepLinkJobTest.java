/*
 * Follows an outside entry link through intent resolution and DeepLinkActivity. It resolves a
 * browsable VIEW intent to DeepLinkActivity, then builds that activity and checks that it finishes
 * after starting HomeActivity and then EntryListActivity for id "150". Finally it builds the entry
 * screen from that intent and waits for its topic title, which arrives from the test site after
 * TestSite.start.
 */
package com.sylemex.features.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.features.entrylist.EntryListActivity;
import com.sylemex.features.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: a link to an entry, opened from outside, shows home and above it that entry. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    @Test
    public void entryLinkOpensHomeThenTheEntry() throws Exception {
        TestSite.start();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eksisozluk2023.com/entry/150"));
        // Browsers add CATEGORY_BROWSABLE to the links they open, so the resolve check below
        // proves the filter accepts a link from outside, not only an explicit intent.
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(DeepLinkActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        // setup runs create through resume, and the activity has already finished itself by the
        // time it returns.
        assertTrue(link.isFinishing());
        // Robolectric hands started intents back last first: the entry on top, home below it.
        Intent entry = shadowOf(link).getNextStartedActivity();
        assertEquals(EntryListActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("150", entry.getStringExtra("key_id"));
        assertEquals(HomeActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());

        // Entry 150 belongs to the topic "erken kalkmak". The wait covers the asynchronous load
        // that fills the title view.
        EntryListActivity entries = Robolectric.buildActivity(EntryListActivity.class, entry).setup().visible().get();
        TextView title = entries.findViewById(R.id.title_view);
        TestSite.waitFor("the entry's topic", () -> title.getText().toString().equals("erken kalkmak"));
    }
}
