/*
 * Supplies the fully qualified view-model class name as a constant string.
 */
package com.sylemex.features.topiclist;

public final class TopicListViewModelName {
  public static String getViewModelClassName() {
    return "com.sylemex.features.topiclist.TopicListViewModel";
  }
}
