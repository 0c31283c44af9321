/*
 * Creates the five pages of the home ViewPager2 on demand: two topic lists built with different
 * path arguments, then the debe list, the channel list and the more screen. These are the
 * positions that PageChangeListener in HomeActivity maps to analytics screens.
 */
package com.sylemex.features.home;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sylemex.features.channels.ChannelListFragment;
import com.sylemex.features.debelist.DebeListFragment;
import com.sylemex.features.more.MoreFragment;
import com.sylemex.features.topiclist.TopicListFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for ViewPager2
 */
public final class HomePagerAdapter extends FragmentStateAdapter {

  public HomePagerAdapter(HomeActivity homeActivity) {
    super(homeActivity);
    Intrinsics.checkNotNullParameter(homeActivity, "activity");
  }

  @Override
  public Fragment createFragment(int position) {
    Fragment fragment;
    switch (position) {
      case 0:
        fragment = TopicListFragment.Companion.newInstance("basliklar/gundem");
        break;
      case 1:
        fragment = TopicListFragment.Companion.newInstance("basliklar/bugun");
        break;
      case 2:
        fragment = new DebeListFragment();
        break;
      case 3:
        fragment = new ChannelListFragment();
        break;
      case 4:
        fragment = new MoreFragment();
        break;
      // Any position outside 0 to 4 throws; for example, 5 gives an IllegalStateException with the
      // message 5 is an unexpected position.
      default:
        String message = position + " is an unexpected position.";
        throw new IllegalStateException(message);
    }

    return fragment;
  }

  @Override
  public int getItemCount() {
    // Must stay in step with the five cases above.
    return 5;
  }
}
