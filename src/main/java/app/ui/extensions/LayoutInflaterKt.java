package app.ui.extensions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import h.y.c.l_2;

public final class LayoutInflaterKt {

    /**
     * The inflater uses the parent's context, so that context's theme applies to inflated views.
     */
    public static final LayoutInflater inflaterFrom(ViewGroup $this$inflaterFrom) {
        l_2.e($this$inflaterFrom, "<this>");
        return LayoutInflater.from($this$inflaterFrom.getContext());
    }

}
