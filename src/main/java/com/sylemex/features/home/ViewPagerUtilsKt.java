/*
 * Adapts ViewPager2's page-selection callback to a Kotlin function that takes the page index.
 */
package com.sylemex.features.home;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerUtilsKt {

  /**
   * Each call registers another callback, so registering twice reports every selection twice;
   * pager is checked under the name <this>.
   */
  public static final void registerPageChangeListener(ViewPager2 pager,
      Function1<? super Integer, Unit> listener) {
    Intrinsics.checkNotNullParameter(pager, "<this>");
    Intrinsics.checkNotNullParameter(listener, "listener");
    // Every call of onPageSelected forwards its position unchanged to listener.
    pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        listener.invoke(position);
      }
    });
  }
}
