/*
 * Binds the activity_author_details layout to typed fields. inflate builds the view tree and
 * passes it to bind. bind looks up each required view by id in a fixed order and either returns a
 * binding holding all of them or throws a NullPointerException naming the first id it could not
 * find. The included toolbar is found as a plain view and handed to ToolbarBinding.bind, so
 * callers reach its contents through a nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sylemex.R;
import com.google.android.material.textview.MaterialTextView;
import com.sylemex.widget.PlaceholderView;

/**
 * Holds the views of activity_author_details, with a nested ToolbarBinding for the included
 * toolbar.
 */
public final class ActivityAuthorDetailsBinding {
  /**
   * Reached only through getRoot; the cast in bind guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView firstTab;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView secondTab;

  /**
   * A nested binding, not a view; its own fields hold the toolbar's contents.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so every instance comes from bind with all fields non-null.
   */
  private ActivityAuthorDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView firstTab, @NonNull PlaceholderView placeholder,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView secondTab, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.placeholder = placeholder;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.secondTab = secondTab;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_ attributes on the root are not turned into layout params.
   */
  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is attached only by the step below.
    View root = inflater.inflate(R.layout.activity_author_details, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with these ids, not only one made by inflate; findViewById searches rootView
   * and all its descendants.
   */
  @NonNull
  public static ActivityAuthorDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.first_tab;
      MaterialTextView firstTab = rootView.findViewById(id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_tab;
      MaterialTextView secondTab = rootView.findViewById(id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is an <include>; ToolbarBinding binds the views inside it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the include's root was found, so ToolbarBinding.bind never receives null
      // from here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout, or ClassCastException.
      return new ActivityAuthorDetailsBinding((LinearLayout) rootView, firstTab, placeholder,
          progressLoading, recyclerView, secondTab, binding_toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
