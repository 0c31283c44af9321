/*
 * Binds the placeholder layout, which is inflated straight into a given parent so that the parent
 * itself serves as root. inflate adds the layout's content to parent and binds on parent. bind
 * requires a barrier, an error text, a loading image and a refresh image, and fails on the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;

import com.sylemex.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutPlaceholderBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final AppCompatImageView imageLoading;

  @NonNull
  public final AppCompatImageView refresh;

  /**
   * The root is kept as a plain View with no cast, because it is whatever parent the layout was
   * inflated into.
   */
  private LayoutPlaceholderBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull MaterialTextView errorText, @NonNull AppCompatImageView imageLoading,
      @NonNull AppCompatImageView refresh) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.imageLoading = imageLoading;
    this.refresh = refresh;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This inflate has no attach flag, so a parent is mandatory and null is rejected explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. That is why bind is called on parent
    // rather than on a separately inflated view.
    inflater.inflate(R.layout.layout_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPlaceholderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The barrier is looked up first, so its absence is reported before any other missing view.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.error_text;
      MaterialTextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.image_loading;
      AppCompatImageView imageLoading = rootView.findViewById(id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      return new LayoutPlaceholderBinding(rootView, barrier, errorText, imageLoading, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
