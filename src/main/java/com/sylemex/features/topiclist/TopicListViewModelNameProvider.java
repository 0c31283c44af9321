package com.sylemex.features.topiclist;

import g.a.a;

/**
 * Returns the same name string as TopicListViewModelName.
 */
public final class TopicListViewModelNameProvider implements a {
  public static String provideViewModelClassName() {
    String name = TopicListViewModelName.getViewModelClassName();
    f.b.e_2.d(name);
    return name;
  }
}
