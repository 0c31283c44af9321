/*
 * Turns the activity_home view tree into typed fields. inflate builds the tree, and bind looks up
 * the bottom bar, the search fragment container, both toolbars and the pager directly by id. There
 * is no nested binding, so every field is a view from this tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.sylemex.R;
import com.sylemex.widget.bottombar.ReadableBottomBar;

/**
 * Holds the views of activity_home: the toolbars, the pager, the search container and the
 * bottom bar. bind either fills every field or throws.
 */
public final class ActivityHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReadableBottomBar bottomBar;

  @NonNull
  public final FrameLayout fragmentContainerSearch;

  /**
   * toolbar and toolbarSearch share a type and differ only by id, toolbar versus toolbar_search.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private; bind calls it only after all five lookups returned views.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull ReadableBottomBar bottomBar,
      @NonNull FrameLayout fragmentContainerSearch, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbarSearch, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fragmentContainerSearch = fragmentContainerSearch;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
    this.viewpager = viewpager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is attached only by the step below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView needs these ids somewhere in its subtree; where they sit does not matter.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      // ReadableBottomBar is a custom class, so the view under this id must be an instance of it,
      // or the assignment throws ClassCastException.
      ReadableBottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fragment_container_search;
      FrameLayout fragmentContainerSearch = rootView.findViewById(id);
      if (fragmentContainerSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      Toolbar toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Must be a ViewPager2 instance, for the same reason.
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException.
      return new ActivityHomeBinding((LinearLayout) rootView, bottomBar, fragmentContainerSearch,
          toolbar, toolbarSearch, viewpager);
    }
    // Only reached when a lookup failed, and id names that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the first absent view stops the
    // remaining lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
