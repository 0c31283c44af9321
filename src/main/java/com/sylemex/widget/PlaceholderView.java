/*
 * Overlay layout that shows loading, error and empty placeholders. It inflates a layout holding a
 * loading image, an error text and a refresh button. setState chooses which of these are visible
 * and whether the whole overlay fades in or out. A tap on refresh is forwarded to an optional
 * callback that is read at tap time. State starts as LOADING, and setState ignores a repeat of the
 * current state.
 */
package com.sylemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylemex.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.LayoutPlaceholderBinding;
import app.ui.extensions.ContextExtensionsKt;
import app.ui.extensions.ViewAnimationsKt;
import app.ui.extensions.ViewVisibilityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlaceholderView extends ConstraintLayout {
   @NotNull
   private final LayoutPlaceholderBinding binding;
   /**
    * Null means refresh taps do nothing. It can be replaced at any time because the click handler
    * looks it up on every tap.
    */
   @Nullable
   private Function0<Unit> onRefreshClickListener;
   /**
    * Starts as LOADING without running setState's LOADING branch, so a first setState(LOADING)
    * changes nothing and the inflated layout's own visibilities stay in effect.
    */
   @NotNull
   private ViewState state;

   public PlaceholderView(@NotNull final Context context, @Nullable final AttributeSet attrs) {
      // Mask 4 keeps attrs and replaces defStyleAttr with 0.
      this(context, attrs, 0, 4, null);
   }

   // Applies Kotlin default arguments: bit 2 clears attrs, bit 4 resets defStyleAttr
   public PlaceholderView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public PlaceholderView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Inflated with this view as parent, so the binding's children sit inside this layout.
      // binding is assigned before any listener or state code uses it.
      LayoutPlaceholderBinding inflated = LayoutPlaceholderBinding.inflate(LayoutInflater.from(context), this);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this)");
      this.binding = inflated;
      this.state = ViewState.LOADING;
      this.binding.refresh.setOnClickListener(view -> onRefreshClicked(this, view));
      // The background comes from the theme attribute colorThemeBackground, so the overlay follows
      // the current theme's background colour.
      this.setBackgroundColor(ContextExtensionsKt.resolveThemeAttribute$default(context, R.attr.colorThemeBackground, null, false, 6, null));
   }

   private static final void onRefreshClicked(PlaceholderView this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Function0<Unit> listener = this$0.getOnRefreshClickListener();
      if (listener != null) {
         listener.invoke();
      }

   }

   @NotNull
   public final String getErrorText() {
      // Reads back the TextView's current text, so it returns whatever setErrorText or the
      // inflated layout last put there.
      return this.binding.errorText.getText().toString();
   }

   @Nullable
   public final Function0<Unit> getOnRefreshClickListener() {
      return this.onRefreshClickListener;
   }

   @NotNull
   public final ViewState getState() {
      return this.state;
   }

   public final void setErrorText(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.binding.errorText.setText(value);
   }

   public final void setOnRefreshClickListener(@Nullable Function0<Unit> onRefreshClickListener) {
      this.onRefreshClickListener = onRefreshClickListener;
   }

   /**
    * The equality guard skips all work for an unchanged state, so repeated calls do not restart
    * fades or the loading animation.
    */
   public final void setState(@NotNull ViewState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      if (state != this.state) {
         this.state = state;
         switch(state) {
         // Fades the whole overlay out and stops the loading image's animation. Child visibilities
         // are left as they were, and the next state to be shown sets them again.
         case READY:
            View rootView = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            ViewVisibilityKt.fadeOut$default(rootView, false, 1, null);
            this.binding.imageLoading.animate().cancel();
            return;
         // Shows the loading image without starting an animation, then breaks to the shared code
         // below.
         case LOADING:
            rootView = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            ViewVisibilityKt.fadeIn(rootView);
            AppCompatImageView imageLoading = this.binding.imageLoading;
            Intrinsics.checkNotNullExpressionValue(imageLoading, "binding.imageLoading");
            ViewVisibilityKt.setVisibleOrGone$default(imageLoading, true, false, 2, null);
            break;
         // Like LOADING, but also starts the entry animation on the loading image before reaching
         // the shared code.
         case LOADING_ANIMATED:
            rootView = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            ViewVisibilityKt.fadeIn(rootView);
            imageLoading = this.binding.imageLoading;
            Intrinsics.checkNotNullExpressionValue(imageLoading, "binding.imageLoading");
            ViewVisibilityKt.setVisibleOrGone$default(imageLoading, true, false, 2, null);
            Intrinsics.checkNotNullExpressionValue(imageLoading, "binding.imageLoading");
            ViewAnimationsKt.animateLoadingIn(imageLoading);
            break;
         // Hides the loading image, stops its animation and shows both the error text and the
         // refresh button. It returns early, so the shared hiding code is skipped.
         case ERROR:
            rootView = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            ViewVisibilityKt.fadeIn(rootView);
            imageLoading = this.binding.imageLoading;
            Intrinsics.checkNotNullExpressionValue(imageLoading, "binding.imageLoading");
            ViewVisibilityKt.setVisibleOrGone$default(imageLoading, false, false, 2, null);
            this.binding.imageLoading.animate().cancel();
            MaterialTextView errorText = this.binding.errorText;
            Intrinsics.checkNotNullExpressionValue(errorText, "binding.errorText");
            ViewVisibilityKt.setVisibleOrGone$default(errorText, true, false, 2, null);
            AppCompatImageView refresh = this.binding.refresh;
            Intrinsics.checkNotNullExpressionValue(refresh, "binding.refresh");
            ViewVisibilityKt.setVisibleOrGone$default(refresh, true, false, 2, null);
            return;
         // Keeps the loading image visible but stops its animation, shows the error text and hides
         // refresh. The empty case thus uses the error text as its message and offers no retry.
         case EMPTY:
            rootView = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            ViewVisibilityKt.fadeIn(rootView);
            imageLoading = this.binding.imageLoading;
            Intrinsics.checkNotNullExpressionValue(imageLoading, "binding.imageLoading");
            ViewVisibilityKt.setVisibleOrGone$default(imageLoading, true, false, 2, null);
            this.binding.imageLoading.animate().cancel();
            refresh = this.binding.refresh;
            Intrinsics.checkNotNullExpressionValue(refresh, "binding.refresh");
            ViewVisibilityKt.setVisibleOrGone$default(refresh, false, false, 2, null);
            errorText = this.binding.errorText;
            Intrinsics.checkNotNullExpressionValue(errorText, "binding.errorText");
            ViewVisibilityKt.setVisibleOrGone$default(errorText, true, false, 2, null);
            return;
         // Every ViewState constant has its own case above, so this branch is not reached with the
         // current five values.
         default:
            return;
         }

         // Loading states hide the error text and the refresh button
         MaterialTextView errorText = this.binding.errorText;
         Intrinsics.checkNotNullExpressionValue(errorText, "binding.errorText");
         ViewVisibilityKt.setVisibleOrGone$default(errorText, false, false, 2, null);
         AppCompatImageView refresh = this.binding.refresh;
         Intrinsics.checkNotNullExpressionValue(refresh, "binding.refresh");
         ViewVisibilityKt.setVisibleOrGone$default(refresh, false, false, 2, null);
      }
   }

   /**
    * Modes handled by setState: READY fades the overlay out, and each of the other four fades it
    * in.
    */
   public enum ViewState {
      READY,
      EMPTY,
      LOADING,
      LOADING_ANIMATED,
      ERROR
   }
}
