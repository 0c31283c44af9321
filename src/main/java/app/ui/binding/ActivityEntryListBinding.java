/*
 * Binds activity_entry_list to typed fields: three image buttons, three text views, the list, the
 * placeholder and the included page navigator. inflate makes the tree and bind fills the fields,
 * checking ids in the order written. On the first missing id it throws a NullPointerException that
 * names it, so a binding never has a null field. The page navigator is wrapped by
 * PaginationBinding.bind and exposed as that nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylemex.R;
import com.google.android.material.textview.MaterialTextView;
import com.sylemex.widget.PlaceholderView;

/**
 * Holds the views of activity_entry_list, with a nested PaginationBinding for the included
 * page navigator.
 */
public final class ActivityEntryListBinding {
  /**
   * The layout root returned by getRoot; bind casts it, so a root of another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView favoriteButton;

  /**
   * A PaginationBinding, not a view; go through it to reach the navigator's own views.
   */
  @NonNull
  public final PaginationBinding pageNavigator;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final MaterialTextView popularButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView todayButton;

  /**
   * Only bind calls this, after every lookup succeeded. The three image views share a type, as do
   * the three text views, so arguments passed in the wrong order would still compile.
   */
  private ActivityEntryListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView favoriteButton,
      @NonNull PaginationBinding pageNavigator, @NonNull PlaceholderView placeholderView,
      @NonNull MaterialTextView popularButton, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView shareButton, @NonNull MaterialTextView titleView,
      @NonNull MaterialTextView todayButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.favoriteButton = favoriteButton;
    this.pageNavigator = pageNavigator;
    this.placeholderView = placeholderView;
    this.popularButton = popularButton;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.titleView = titleView;
    this.todayButton = todayButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from a parent.
   */
  @NonNull
  public static ActivityEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is attached only by the step below.
    View root = inflater.inflate(R.layout.activity_entry_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree holds these ids; lookups search it and its descendants.
   */
  @NonNull
  public static ActivityEntryListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.back_button;
      // findViewById casts to the declared type, so a view of another class under this id throws
      // ClassCastException.
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      AppCompatImageView favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.page_navigator;
      // page_navigator is an <include>; PaginationBinding binds the views inside it.
      View pageNavigator = rootView.findViewById(id);
      if (pageNavigator == null) {
        break missingId;
      }
      // Runs before the later lookups, so any failure inside PaginationBinding.bind surfaces
      // before placeholder_view and the rest are checked.
      PaginationBinding binding_pageNavigator = PaginationBinding.bind(pageNavigator);

      id = R.id.placeholder_view;
      PlaceholderView placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.popular_button;
      MaterialTextView popularButton = rootView.findViewById(id);
      if (popularButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      MaterialTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.today_button;
      MaterialTextView todayButton = rootView.findViewById(id);
      if (todayButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException.
      return new ActivityEntryListBinding((LinearLayout) rootView, backButton, favoriteButton,
          binding_pageNavigator, placeholderView, popularButton, recyclerView, shareButton,
          titleView, todayButton);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, ending in id/back_button when that view is
    // absent, for example.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
