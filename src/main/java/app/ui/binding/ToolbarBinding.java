/*
 * Binds an existing toolbar view. bind casts the root to AppBarLayout, finds the back button and
 * title by ID, and returns a holder of just those two, throwing with the first missing ID
 * otherwise.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.sylemex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialTextView title;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppCompatImageView backButton,
      @NonNull MaterialTextView title) {
    this.backButton = backButton;
    this.title = title;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View root) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The back button is checked first, so if both are missing the message names toolbar_back.
    missingId: {
      id = R.id.toolbar_back;
      AppCompatImageView backButton = root.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      MaterialTextView title = root.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not an AppBarLayout throws ClassCastException here.
      return new ToolbarBinding((AppBarLayout) root, backButton, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
