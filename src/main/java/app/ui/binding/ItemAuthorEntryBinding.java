/*
 * Holds an author entry row: a LinearLayout root containing a nested entry layout and a topic
 * title. bind wraps the entry_container child in its own ItemEntryBinding, so the entry's views
 * are reached through the entry field.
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

public final class ItemAuthorEntryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemEntryBinding entry;

  @NonNull
  public final MaterialTextView topicTitle;

  private ItemAuthorEntryBinding(@NonNull LinearLayout rootView, @NonNull ItemEntryBinding entry,
      @NonNull MaterialTextView topicTitle) {
    this.rootView = rootView;
    this.entry = entry;
    this.topicTitle = topicTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_author_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorEntryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.entry_container;
      View entry = rootView.findViewById(id);
      if (entry == null) {
        break missingId;
      }
      // This nested bind runs before the title lookup and throws its own exception naming a
      // missing view inside the entry. So a missing title is reported only once the entry binds.
      ItemEntryBinding binding_entry = ItemEntryBinding.bind(entry);

      id = R.id.text_view_topic_title;
      MaterialTextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemAuthorEntryBinding((LinearLayout) rootView, binding_entry, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
