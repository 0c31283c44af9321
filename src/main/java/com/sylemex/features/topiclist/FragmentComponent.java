/*
 * Declares the single injection method that BaseTopicListFragment casts its generated component
 * to.
 */
package com.sylemex.features.topiclist;

public interface FragmentComponent {
  void inject(TopicListFragment fragment);
}
