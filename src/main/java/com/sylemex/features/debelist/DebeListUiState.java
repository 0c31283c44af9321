/*
 * States the list screen can render: Loading and Error are single shared instances, while Success
 * carries the items to show.
 */
package com.sylemex.features.debelist;

import com.sylemex.features.debelist.item.DebeItemUiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public abstract class DebeListUiState {

  private DebeListUiState() {
  }

  public DebeListUiState(DefaultConstructorMarker marker) {
    this();
  }

  public static final class Error extends DebeListUiState {
    public static final Error INSTANCE = new Error();

    private Error() {
      super(null);
    }
  }

  public static final class Loading extends DebeListUiState {
    public static final Loading INSTANCE = new Loading();

    private Loading() {
      super(null);
    }
  }

  public static final class Success extends DebeListUiState {

    /**
     * The list is stored as given and not copied; the fragment submits this same list to the
     * adapter.
     */
    private final List<DebeItemUiModel> items;

    public Success(List<DebeItemUiModel> items) {
      super(null);
      this.items = items;
    }

    public final List<DebeItemUiModel> getItems() {
      return this.items;
    }
  }
}
