/*
 * Models the list's user and paging events as a closed set of subclasses; the private constructor
 * prevents other subclasses. TopicSelected and OpenChannel carry a non-null item or path, checked
 * at construction. Reload and LoadNextPage carry no data.
 */
package com.sylemex.features.topiclist;

import com.sylemex.features.topiclist.items.TopicItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class TopicListEvent {

  private TopicListEvent() {
  }

  /**
   * Carries the tapped item. Passing a null model fails at construction.
   */
  public static final class TopicSelected extends TopicListEvent {

    private final TopicItem model;

    public TopicSelected(TopicItem model) {
      super();
      Intrinsics.checkNotNullParameter(model, "model");
      this.model = model;
    }

    public final TopicItem getModel() {
      return this.model;
    }
  }

  /**
   * Carries the path of the channel to open. Passing a null path fails at construction.
   */
  public static final class OpenChannel extends TopicListEvent {

    private final String channelPath;

    public OpenChannel(String channelPath) {
      super();
      Intrinsics.checkNotNullParameter(channelPath, "channelPath");
      this.channelPath = channelPath;
    }

    public final String getChannelPath() {
      return this.channelPath;
    }
  }

  /**
   * A single shared instance with no data, so an identity check is enough; LoadNextPage follows the
   * same rule.
   */
  public static final class Reload extends TopicListEvent {

    public static final Reload INSTANCE = new Reload();

    /**
     * The private constructor keeps INSTANCE as the only Reload.
     */
    private Reload() {
      super();
    }
  }

  public static final class LoadNextPage extends TopicListEvent {

    public static final LoadNextPage INSTANCE = new LoadNextPage();

    /**
     * The private constructor keeps INSTANCE as the only LoadNextPage.
     */
    private LoadNextPage() {
      super();
    }
  }
}
