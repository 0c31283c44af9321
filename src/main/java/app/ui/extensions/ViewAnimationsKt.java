/*
 * Runs an endless pulsing animation on a view. The view grows to 1.3x scale at full opacity over
 * 600 ms, then shrinks back to normal scale at 0.4 alpha over 600 ms, and each phase starts the
 * other from its end action. Cancelling the view's animator ends the loop, since end actions run
 * only when an animation finishes normally.
 */
package app.ui.extensions;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimationsKt {

    public static final void animateLoadingIn(View $this$animateLoadingIn) {
        Intrinsics.checkNotNullParameter($this$animateLoadingIn, "<this>");

        // No start() call is needed, because a ViewPropertyAnimator starts by itself on the next
        // frame.
        $this$animateLoadingIn.animate()
            .scaleX(1.3f)
            .scaleY(1.3f)
            .alpha(1f)
            .setDuration(600)
            .withEndAction(() -> onLoadingInEnd($this$animateLoadingIn));
    }

    private static final void onLoadingInEnd(View $this_animateLoadingIn) {
        Intrinsics.checkNotNullParameter($this_animateLoadingIn, "$this_animateLoadingIn");
        animateLoadingOut($this_animateLoadingIn);
    }

    private static final void animateLoadingOut(View $this$animateLoadingOut) {
        $this$animateLoadingOut.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(0.4f)
            .setDuration(600)
            .withEndAction(() -> onLoadingOutEnd($this$animateLoadingOut));
    }

    private static final void onLoadingOutEnd(View $this_animateLoadingOut) {
        Intrinsics.checkNotNullParameter($this_animateLoadingOut, "$this_animateLoadingOut");
        animateLoadingIn($this_animateLoadingOut);
    }

}
