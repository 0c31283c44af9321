package app.ui.extensions;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;

import d.h.d.a;

import h.y.c.l_2;

public final class RecyclerViewExtensionsKt {

    public static final void addDivider(RecyclerView $this$addDivider, int drawableRes, int orientation) {
        l_2.e($this$addDivider, "<this>");

        // If the drawable cannot be loaded, no divider is added and no error is raised.
        Drawable drawable = a.e($this$addDivider.getContext(), drawableRes);

        if (drawable != null) {
            i_2 decoration = new i_2($this$addDivider.getContext(), orientation);
            decoration.l(drawable);
            $this$addDivider.h(decoration);
        }
    }

    /**
     * Bit 2 in mask means orientation was omitted and becomes 1, RecyclerView's vertical value.
     */
    public static void addDivider$default(RecyclerView recyclerView, int drawableRes, int orientation, int mask, Object nothing) {
        if ((mask & 2) != 0) {
            orientation = 1;
        }
        addDivider(recyclerView, drawableRes, orientation);
    }

}
