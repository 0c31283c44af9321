/*
 * Exposes the view-model class name as a provided value and fails if it is ever null.
 */
package com.sylemex.features.topiclist;

public final class TopicListViewModelNameProvider {
  public static String provideViewModelClassName() {
    String name = TopicListViewModelName.getViewModelClassName();
    dagger.internal.Preconditions.checkNotNullFromProvides(name);
    return name;
  }
}
