/*
 * View helpers for visibility and touch feedback: fading in or out with animation resources,
 * switching between VISIBLE and INVISIBLE or GONE, enabling haptic feedback and firing a
 * virtual-key haptic pulse. The fades change visibility only in a property-animator end action, so
 * a fading-out view keeps its layout space until that action runs.
 */
package app.ui.extensions;

import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.sylemex.R;

import kotlin.jvm.internal.Intrinsics;

public final class ViewVisibilityKt {

    public static final void enableHapticFeedback(View $this$enableHapticFeedback) {
        Intrinsics.checkNotNullParameter($this$enableHapticFeedback, "<this>");

        $this$enableHapticFeedback.setHapticFeedbackEnabled(true);
    }

    public static final void fadeIn(View $this$fadeIn) {
        Intrinsics.checkNotNullParameter($this$fadeIn, "<this>");

        // The resource animation and the property animator are separate mechanisms; the end action
        // below belongs to the property animator, not to the resource animation.
        $this$fadeIn.setAnimation(AnimationUtils.loadAnimation($this$fadeIn.getContext(), R.anim.fade_in));
        $this$fadeIn.animate()
            .withEndAction(() -> onFadeInFinished($this$fadeIn))
            .start();
    }

    private static final void onFadeInFinished(View $this_fadeIn) {
        Intrinsics.checkNotNullParameter($this_fadeIn, "$this_fadeIn");
        // Mask 2 defaults invisible to false, which has no effect here because visible is true.
        setVisibleOrGone$default($this_fadeIn, true, false, 2, null);
    }


    public static final void fadeOut(View $this$fadeOut, boolean invisible) {
        Intrinsics.checkNotNullParameter($this$fadeOut, "<this>");

        $this$fadeOut.setAnimation(AnimationUtils.loadAnimation($this$fadeOut.getContext(), R.anim.fade_out));
        $this$fadeOut.animate()
            .withEndAction(() -> onFadeOutFinished($this$fadeOut, invisible))
            .start();
    }

    /**
     * Mask bit 1 means invisible was omitted and defaults to true, so a default fade-out hides the
     * view but keeps its space.
     */
    public static void fadeOut$default(View view, boolean invisible, int mask, Object nothing) {
        if ((mask & 1) != 0) {
            invisible = true;
        }
        fadeOut(view, invisible);
    }

    private static final void onFadeOutFinished(View $this_fadeOut, boolean invisible) {
        Intrinsics.checkNotNullParameter($this_fadeOut, "$this_fadeOut");
        setVisibleOrGone($this_fadeOut, false, invisible);
    }

    public static final void performHapticFeedback(View $this$performHapticFeedback) {
        Intrinsics.checkNotNullParameter($this$performHapticFeedback, "<this>");

        // The View call reports whether feedback was performed, and that result is dropped here;
        // nothing happens if feedback is disabled for the view or by the system.
        $this$performHapticFeedback.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    public static final void setVisibleOrGone(View $this$setVisibleOrGone, boolean visible, boolean invisible) {
        Intrinsics.checkNotNullParameter($this$setVisibleOrGone, "<this>");

        if (visible) {
            $this$setVisibleOrGone.setVisibility(View.VISIBLE);
        } else {
            // For example, (false, true) gives INVISIBLE and keeps the view's layout space, while
            // (false, false) gives GONE and removes it; when visible is true the invisible flag is
            // ignored.
            $this$setVisibleOrGone.setVisibility(invisible ? View.INVISIBLE : View.GONE);
        }
    }

    /**
     * Mask bit 2 means invisible was omitted, which defaults it to false so that a hidden view
     * becomes GONE.
     */
    public static void setVisibleOrGone$default(View view, boolean visible, boolean invisible, int mask, Object nothing) {
        if ((mask & 2) != 0) {
            invisible = false;
        }
        setVisibleOrGone(view, visible, invisible);
    }

}
