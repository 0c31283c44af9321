package com.sylemex.features.topiclist;

import com.sylemex.features.topiclist.items.TopicItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Closed to Error and Loaded by the private constructor; Loaded keeps the list exactly as
 * passed, without copying.
 */
public abstract class TopicListState {

  private TopicListState() {
  }

  public static final class Error extends TopicListState {

    public static final Error INSTANCE = new Error();

    private Error() {
      super();
    }
  }

  public static final class Loaded extends TopicListState {

    private final List<TopicItem> items;

    public Loaded(List<TopicItem> items) {
      super();
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
    }

    public final List<TopicItem> getItems() {
      return this.items;
    }
  }
}
