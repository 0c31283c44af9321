/*
 * Binds activity_favourite_topics to a placeholder, a list and a nested ToolbarBinding. inflate
 * builds the tree, and bind finds placeholder_view, recycler_view and toolbar in that order. bind
 * wraps the toolbar's root with ToolbarBinding.bind and returns the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sylemex.R;
import com.sylemex.widget.PlaceholderView;

/**
 * Holds the views of activity_favourite_topics, with a nested ToolbarBinding for the included
 * toolbar.
 */
public final class FavouriteTopicsBinding {
  /**
   * Returned by getRoot; the cast in bind makes it a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ToolbarBinding, not a view; reach the toolbar's contents through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private; bind is the only caller.
   */
  private FavouriteTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull PlaceholderView placeholderView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params from a parent, and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is attached only by the step below.
    View root = inflater.inflate(R.layout.activity_favourite_topics, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view holding these ids in its subtree.
   */
  @NonNull
  public static FavouriteTopicsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.placeholder_view;
      // The view under this id must be a PlaceholderView, or the assignment throws
      // ClassCastException.
      PlaceholderView placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is an <include>; ToolbarBinding binds the views inside it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the include's root is known, so ToolbarBinding.bind gets a real view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout, or ClassCastException.
      return new FavouriteTopicsBinding((LinearLayout) rootView, placeholderView, recyclerView,
          binding_toolbar);
    }
    // id holds the failing lookup, since the block breaks right after setting it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
