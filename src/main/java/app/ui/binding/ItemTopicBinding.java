/*
 * Holds a topic row: a LinearLayout root with an entry count and a topic title. inflate builds the
 * row, and bind finds both texts by ID, returning the holder or throwing with the first missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylemex.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTopicBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView entryCount;

  @NonNull
  public final MaterialTextView topicTitle;

  private ItemTopicBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView entryCount,
      @NonNull MaterialTextView topicTitle) {
    this.rootView = rootView;
    this.entryCount = entryCount;
    this.topicTitle = topicTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the row detached. attachToParent true adds it to parent afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Entry count is checked before title, so with both missing the message names
    // text_view_entry_count.
    missingId: {
      id = R.id.text_view_entry_count;
      MaterialTextView entryCount = rootView.findViewById(id);
      if (entryCount == null) {
        break missingId;
      }

      id = R.id.text_view_topic_title;
      MaterialTextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else it throws ClassCastException.
      return new ItemTopicBinding((LinearLayout) rootView, entryCount, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
