/*
 * Holds an entry row: a ConstraintLayout root with author, body, date and favourite count text
 * views and a share image. inflate builds the row, and bind finds the five children by ID,
 * creating the holder only when all exist. ItemAuthorEntryBinding reuses bind on its nested entry
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylemex.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEntryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView author;

  @NonNull
  public final MaterialTextView body;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView favouriteCount;

  @NonNull
  public final AppCompatImageView share;

  /**
   * The parameters put share first, unlike the field order. Arguments must be passed in this
   * order, as bind does.
   */
  private ItemEntryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView share,
      @NonNull MaterialTextView author, @NonNull MaterialTextView body,
      @NonNull MaterialTextView date, @NonNull MaterialTextView favouriteCount) {
    this.rootView = rootView;
    this.author = author;
    this.body = body;
    this.date = date;
    this.favouriteCount = favouriteCount;
    this.share = share;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params. attachToParent true adds the
    // row afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run share, author, body, date, then favourite count, and the first null one breaks
    // out. For example, a row lacking both date and author reports text_view_entry_author.
    missingId: {
      id = R.id.image_view_entry_share;
      AppCompatImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text_view_entry_author;
      MaterialTextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.text_view_entry_body;
      MaterialTextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.text_view_entry_date;
      MaterialTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.text_view_favourite_count;
      MaterialTextView favouriteCount = rootView.findViewById(id);
      if (favouriteCount == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, else it throws ClassCastException.
      return new ItemEntryBinding((ConstraintLayout) rootView, share, author, body, date,
          favouriteCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
