/*
 * Holds the two labels of the more layout, whose root is a LinearLayout. inflate builds the view
 * tree and passes it to bind. bind finds both labels by ID and either returns the holder or throws
 * with the first missing ID.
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

public final class FragmentMoreBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView labelFavouriteTopics;

  @NonNull
  public final MaterialTextView labelSettings;

  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView labelFavouriteTopics, @NonNull MaterialTextView labelSettings) {
    this.rootView = rootView;
    this.labelFavouriteTopics = labelFavouriteTopics;
    this.labelSettings = labelSettings;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the view is added to parent only on request; the parent still sets
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The labelled block acts as an early exit. Breaking leaves id at the failed lookup, for
    // example label_settings when only that label is missing, and getResourceName turns it into a
    // readable name for the exception.
    missingId: {
      id = R.id.label_favourite_topics;
      MaterialTextView labelFavouriteTopics = rootView.findViewById(id);
      if (labelFavouriteTopics == null) {
        break missingId;
      }

      id = R.id.label_settings;
      MaterialTextView labelSettings = rootView.findViewById(id);
      if (labelSettings == null) {
        break missingId;
      }

      return new FragmentMoreBinding((LinearLayout) rootView, labelFavouriteTopics, labelSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
