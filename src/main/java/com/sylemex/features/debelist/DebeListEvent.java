/*
 * Closed set of events the list screen sends to its view model: a click that carries the tapped
 * item, or a refresh request that uses one shared instance.
 */
package com.sylemex.features.debelist;

import com.sylemex.features.debelist.item.DebeItemUiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DebeListEvent {

  /**
   * Being private, this constructor limits subclasses to the nested types; the marker constructor
   * only delegates to it.
   */
  private DebeListEvent() {
  }

  public DebeListEvent(DefaultConstructorMarker marker) {
    this();
  }

  public static final class ItemClickEvent extends DebeListEvent {

    private final DebeItemUiModel item;

    public ItemClickEvent(DebeItemUiModel item) {
      super(null);
      this.item = item;
    }

    public final DebeItemUiModel getItem() {
      return this.item;
    }
  }

  public static final class RefreshEvent extends DebeListEvent {

    public static final RefreshEvent INSTANCE = new RefreshEvent();
    private RefreshEvent() {
      super(null);
    }
  }
}
