package com.sylemex.features.home;

import androidx.viewpager2.widget.ViewPager2;

import h.s;
import h.y.b.l_2;

public final class ViewPagerUtilsKt {

  public static final void registerPageChangeListener(ViewPager2 pager,
      l_2<? super Integer, s> listener) {
    h.y.c.l_2.e(pager, "<this>");
    h.y.c.l_2.e(listener, "listener");
    // Every call of c forwards its position unchanged to listener.
    pager.g(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void c(int position) {
        listener.A(position);
      }
    });
  }
}
