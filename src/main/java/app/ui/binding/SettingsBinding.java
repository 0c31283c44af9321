/*
 * Maps activity_settings to typed fields: two theme buttons, a toggle group, six text size radio
 * buttons, a radio group and an included toolbar wrapped in a ToolbarBinding. inflate builds the
 * tree, and bind looks up each id in alphabetical order, so when several views are absent, the one
 * reported is alphabetically first. bind either returns a binding with all eleven fields set or
 * throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylemex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds the views of activity_settings: the theme toggle group, the text size radio group
 * and their buttons, with a nested ToolbarBinding for the included toolbar.
 */
public final class SettingsBinding {
  /**
   * Returned by getRoot; the cast in bind guarantees a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six size buttons share a type; only their ids and field names tell them apart.
   */
  @NonNull
  public final MaterialRadioButton buttonTextSizeLarge;

  @NonNull
  public final MaterialRadioButton buttonTextSizeMedium;

  @NonNull
  public final MaterialRadioButton buttonTextSizeSmall;

  @NonNull
  public final MaterialRadioButton buttonTextSizeXlarge;

  @NonNull
  public final MaterialRadioButton buttonTextSizeXsmall;

  @NonNull
  public final MaterialRadioButton buttonTextSizeXxlarge;

  /**
   * A separate field from themeToggleGroup; the binding itself does not link the two.
   */
  @NonNull
  public final MaterialButton buttonThemeDark;

  @NonNull
  public final MaterialButton buttonThemeLight;

  /**
   * A RadioGroup keeps at most one checked RadioButton among its direct children; this field and
   * the six buttons are separate references.
   */
  @NonNull
  public final RadioGroup textSizeGroup;

  @NonNull
  public final MaterialButtonToggleGroup themeToggleGroup;

  /**
   * A nested binding for the include with id toolbar, not the toolbar view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The six MaterialRadioButton parameters sit side by side in alphabetical order, large through
   * xxlarge, not by size. A swap therefore compiles and binds a size to the wrong field.
   */
  private SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton buttonTextSizeLarge,
      @NonNull MaterialRadioButton buttonTextSizeMedium,
      @NonNull MaterialRadioButton buttonTextSizeSmall,
      @NonNull MaterialRadioButton buttonTextSizeXlarge,
      @NonNull MaterialRadioButton buttonTextSizeXsmall,
      @NonNull MaterialRadioButton buttonTextSizeXxlarge, @NonNull MaterialButton buttonThemeDark,
      @NonNull MaterialButton buttonThemeLight, @NonNull RadioGroup textSizeGroup,
      @NonNull MaterialButtonToggleGroup themeToggleGroup, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonTextSizeLarge = buttonTextSizeLarge;
    this.buttonTextSizeMedium = buttonTextSizeMedium;
    this.buttonTextSizeSmall = buttonTextSizeSmall;
    this.buttonTextSizeXlarge = buttonTextSizeXlarge;
    this.buttonTextSizeXsmall = buttonTextSizeXsmall;
    this.buttonTextSizeXxlarge = buttonTextSizeXxlarge;
    this.buttonThemeDark = buttonThemeDark;
    this.buttonThemeLight = buttonThemeLight;
    this.textSizeGroup = textSizeGroup;
    this.themeToggleGroup = themeToggleGroup;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is attached only by the step below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree holds all eleven ids.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.button_text_size_large;
      // findViewById casts to MaterialRadioButton here, so a plain RadioButton under this id would
      // throw ClassCastException.
      MaterialRadioButton buttonTextSizeLarge = rootView.findViewById(id);
      if (buttonTextSizeLarge == null) {
        break missingId;
      }

      id = R.id.button_text_size_medium;
      MaterialRadioButton buttonTextSizeMedium = rootView.findViewById(id);
      if (buttonTextSizeMedium == null) {
        break missingId;
      }

      id = R.id.button_text_size_small;
      MaterialRadioButton buttonTextSizeSmall = rootView.findViewById(id);
      if (buttonTextSizeSmall == null) {
        break missingId;
      }

      id = R.id.button_text_size_xlarge;
      MaterialRadioButton buttonTextSizeXlarge = rootView.findViewById(id);
      if (buttonTextSizeXlarge == null) {
        break missingId;
      }

      id = R.id.button_text_size_xsmall;
      MaterialRadioButton buttonTextSizeXsmall = rootView.findViewById(id);
      if (buttonTextSizeXsmall == null) {
        break missingId;
      }

      id = R.id.button_text_size_xxlarge;
      MaterialRadioButton buttonTextSizeXxlarge = rootView.findViewById(id);
      if (buttonTextSizeXxlarge == null) {
        break missingId;
      }

      id = R.id.button_theme_dark;
      MaterialButton buttonThemeDark = rootView.findViewById(id);
      if (buttonThemeDark == null) {
        break missingId;
      }

      id = R.id.button_theme_light;
      MaterialButton buttonThemeLight = rootView.findViewById(id);
      if (buttonThemeLight == null) {
        break missingId;
      }

      id = R.id.text_size_group;
      RadioGroup textSizeGroup = rootView.findViewById(id);
      if (textSizeGroup == null) {
        break missingId;
      }

      id = R.id.theme_toggle_group;
      // Must be a MaterialButtonToggleGroup, not a plain ViewGroup, for the same cast reason.
      MaterialButtonToggleGroup themeToggleGroup = rootView.findViewById(id);
      if (themeToggleGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is an <include>; ToolbarBinding binds the views inside it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the include's root was found, so it never receives null from here; its
      // result is the last argument of the constructor call below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout, or ClassCastException.
      return new SettingsBinding((LinearLayout) rootView, buttonTextSizeLarge, buttonTextSizeMedium,
          buttonTextSizeSmall, buttonTextSizeXlarge, buttonTextSizeXsmall, buttonTextSizeXxlarge,
          buttonThemeDark, buttonThemeLight, textSizeGroup, themeToggleGroup, binding_toolbar);
    }
    // Only a break lands here, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
