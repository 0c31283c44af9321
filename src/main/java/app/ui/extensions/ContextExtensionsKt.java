/*
 * Two Context helpers: one puts plain text on the system clipboard, the other resolves a theme
 * attribute and returns its data value, with a defaults-filling variant whose bit mask stands in
 * for omitted parameters.
 */
package app.ui.extensions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ContextExtensionsKt {

    public static final void copyToClipboard(Context $this$copyToClipboard, String text) {
        Intrinsics.checkNotNullParameter($this$copyToClipboard, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");

        ClipboardManager manager = ContextCompat.getSystemService($this$copyToClipboard, ClipboardManager.class);
        // The text serves as both the clip's label and its content.
        ClipData data = ClipData.newPlainText(text, text);

        // When the clipboard service cannot be obtained, the copy is skipped without any error.
        if (manager != null) {
            manager.setPrimaryClip(data);
        }
    }

    public static final int resolveThemeAttribute(Context $this$resolveThemeAttribute, int attrRes, TypedValue typedValue, boolean resolveRefs) {
        Intrinsics.checkNotNullParameter($this$resolveThemeAttribute, "<this>");
        Intrinsics.checkNotNullParameter(typedValue, "typedValue");

        $this$resolveThemeAttribute.getTheme().resolveAttribute(attrRes, typedValue, resolveRefs);
        // Only the data field is returned; for a color attribute this is the packed color int,
        // which is how the TextView and toolbar callers use it.
        return typedValue.data;
    }

    /**
     * Mask bit 2 swaps typedValue for a new TypedValue and bit 4 forces resolveRefs to true;
     * callers pass 6, so (ctx, attr, null, false, 6, null) resolves with a fresh TypedValue and
     * resolveRefs true.
     */
    public static int resolveThemeAttribute$default(Context context, int attrRes, TypedValue typedValue, boolean resolveRefs, int mask, Object nothing) {
        if ((mask & 2) != 0) {
            typedValue = new TypedValue();
        }
        if ((mask & 4) != 0) {
            resolveRefs = true;
        }
        return resolveThemeAttribute(context, attrRes, typedValue, resolveRefs);
    }

}
