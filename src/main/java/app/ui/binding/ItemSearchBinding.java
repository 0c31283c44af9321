/*
 * Holds a search row: a LinearLayout root with history and remove icons and the item text. inflate
 * builds the row, and bind finds the three children in order, returning the holder or throwing
 * with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.sylemex.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields and the constructor both run history icon, remove icon, then search item, matching
   * the lookup order in bind.
   */
  @NonNull
  public final AppCompatImageView historyIcon;

  @NonNull
  public final AppCompatImageView removeIcon;

  @NonNull
  public final MaterialTextView searchItem;

  private ItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView historyIcon, @NonNull AppCompatImageView removeIcon,
      @NonNull MaterialTextView searchItem) {
    this.rootView = rootView;
    this.historyIcon = historyIcon;
    this.removeIcon = removeIcon;
    this.searchItem = searchItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The row is added by hand below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // If image_view_remove is the first missing view, id still holds it when the block exits, so
    // getResourceName produces its name for the message.
    missingId: {
      id = R.id.image_view_history;
      AppCompatImageView historyIcon = rootView.findViewById(id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.image_view_remove;
      AppCompatImageView removeIcon = rootView.findViewById(id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.text_view_search_item;
      MaterialTextView searchItem = rootView.findViewById(id);
      if (searchItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemSearchBinding((LinearLayout) rootView, historyIcon, removeIcon, searchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
