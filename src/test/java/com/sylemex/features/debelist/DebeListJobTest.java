/*
 * Drives home's debe tab end to end under Robolectric against the test site. It starts TestSite,
 * builds HomeActivity, taps the third tab, and waits until the pager's fragment tagged "f2" exists
 * and its placeholder is READY with a first row laid out. It then checks the ten rows and the
 * first title, clicks that row, and follows the recorded intent into a freshly built
 * EntryListActivity. TestSite.start runs before any screen is built, and every read of the
 * fragment or list sits behind a wait.
 */
package com.sylemex.features.debelist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylemex.R;
import com.sylemex.TestSite;
import com.sylemex.features.entrylist.EntryListActivity;
import com.sylemex.features.home.HomeActivity;
import com.sylemex.widget.PlaceholderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: home's third tab lists the debe; tapping a title opens that entry's list. */
@RunWith(RobolectricTestRunner.class)
public class DebeListJobTest {

    @Test
    public void debeTabListsTitlesAndOpensEntry() throws Exception {
        TestSite.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // Index 2 is the third tab. ViewPager2's FragmentStateAdapter tags its fragments "f" plus
        // the item id, which is why the fragment is looked up as "f2".
        TestSite.tapTab(home, 2);
        // The fragment exists only once the pager reaches the tab, so requireView on the next line
        // would throw if it ran before this wait.
        TestSite.waitFor("the debe tab", () -> home.getSupportFragmentManager().findFragmentByTag("f2") != null);
        View debe = home.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        PlaceholderView placeholder = debe.findViewById(R.id.placeholder_view);
        RecyclerView list = debe.findViewById(R.id.recycler_view);
        // Both halves are needed. READY says the data arrived, and a non-null view at position 0
        // says the list has laid out a row that can be clicked.
        TestSite.waitFor("the debe list", () -> placeholder.getState() == PlaceholderView.ViewState.READY
                && list.getLayoutManager().findViewByPosition(0) != null);
        assertEquals(10, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        // Yesterday's most favoured entry is #105 of "kedi besleme".
        assertEquals("kedi besleme", ((TextView) first).getText().toString());
        first.performClick();
        // peek leaves the intent in Robolectric's queue, so the getNextStartedActivity call below
        // still receives and removes it.
        TestSite.waitFor("the entry list to start", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(EntryListActivity.class.getName(), intent.getComponent().getClassName());
        // The row passes the entry id "105" under "key_id", not the topic title.
        assertEquals("105", intent.getStringExtra("key_id"));

        // Robolectric records starts without launching them, so the next screen is built by hand
        // from the captured intent.
        EntryListActivity entries = Robolectric.buildActivity(EntryListActivity.class, intent).setup().visible().get();
        View screen = entries.getWindow().getDecorView();
        // The topic text appearing anywhere in the decor view shows that id 105 was resolved to
        // its topic.
        TestSite.waitFor("the entry's topic", () -> TestSite.texts(screen).contains("kedi besleme"));
    }
}
