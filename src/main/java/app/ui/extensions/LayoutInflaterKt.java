/*
 * Gets a LayoutInflater from a ViewGroup's own context, so views inflated for that parent use the
 * parent's theme.
 */
package app.ui.extensions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutInflaterKt {

    public static final LayoutInflater inflaterFrom(ViewGroup $this$inflaterFrom) {
        Intrinsics.checkNotNullParameter($this$inflaterFrom, "<this>");
        return LayoutInflater.from($this$inflaterFrom.getContext());
    }

}
