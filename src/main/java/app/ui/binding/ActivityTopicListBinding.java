/*
 * Binds activity_topic_list: a frame container and an included header. bind finds the container,
 * then the header's root, and wraps that root with ToolbarBinding.bind. It returns a binding
 * holding both, or throws a NullPointerException naming whichever id is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylemex.R;

/**
 * Holds the fragment container of activity_topic_list and a nested ToolbarBinding for its
 * header.
 */
public final class ActivityTopicListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the ToolbarBinding for the view with id header, not that view itself.
   */
  @NonNull
  public final ToolbarBinding header;

  /**
   * Private; instances come only from bind.
   */
  private ActivityTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarBinding header) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is attached only by the step below.
    View root = inflater.inflate(R.layout.activity_topic_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree has fragment_container and header works here.
   */
  @NonNull
  public static ActivityTopicListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      // header is an <include>; ToolbarBinding binds the views inside it.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Reached only after header was found, so ToolbarBinding.bind gets a non-null view.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      // The root must be a LinearLayout, or ClassCastException.
      return new ActivityTopicListBinding((LinearLayout) rootView, fragmentContainer,
          binding_header);
    }
    // id still holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
