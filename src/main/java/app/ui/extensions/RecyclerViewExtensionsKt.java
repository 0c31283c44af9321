/*
 * Adds a list divider to a RecyclerView, drawn from a drawable resource, with a defaults-filling
 * variant that makes the orientation vertical when it is omitted.
 */
package app.ui.extensions;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewExtensionsKt {

    public static final void addDivider(RecyclerView $this$addDivider, int drawableRes, int orientation) {
        Intrinsics.checkNotNullParameter($this$addDivider, "<this>");

        // If the resource resolves to no drawable, no decoration is added at all, not even the
        // default divider.
        Drawable drawable = ContextCompat.getDrawable($this$addDivider.getContext(), drawableRes);

        if (drawable != null) {
            DividerItemDecoration decoration = new DividerItemDecoration($this$addDivider.getContext(), orientation);
            decoration.setDrawable(drawable);
            // Each call adds another decoration, so calling this twice on the same view draws the
            // dividers twice.
            $this$addDivider.addItemDecoration(decoration);
        }
    }

    /**
     * Bit 2 in mask means orientation was omitted and becomes RecyclerView.VERTICAL.
     */
    public static void addDivider$default(RecyclerView recyclerView, int drawableRes, int orientation, int mask, Object nothing) {
        if ((mask & 2) != 0) {
            orientation = RecyclerView.VERTICAL;
        }
        addDivider(recyclerView, drawableRes, orientation);
    }

}
