/*
 * Inflates the splash layout and wraps its root in a binding whose two fields hold the same
 * ConstraintLayout. Both inflate overloads end in bind, which rejects a null root and casts it.
 * Because inflation never attaches to the parent itself, inflate adds the root to the parent by
 * hand, and only when attachToParent is true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylemex.R;

/**
 * The root of activity_splash is itself the container SplashActivity animates, so rootView and
 * container refer to the same object.
 */
public final class SplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is attached
    // nowhere. The caller must add it, usually with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // always receives the ConstraintLayout. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the nullable parameter is only valid with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime. This check makes a null fail with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or ClassCastException.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new SplashBinding((ConstraintLayout) rootView, container);
  }
}
