/*
 * Declares the single injection method that BaseTopicListActivity casts its generated component
 * to.
 */
package com.sylemex.features.topiclist;

public interface ActivityComponent {
  void inject(TopicListActivity activity);
}
