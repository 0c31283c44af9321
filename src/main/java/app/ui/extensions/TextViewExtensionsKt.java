/*
 * Sets a TextView's text color from a theme attribute of its own context rather than from a fixed
 * color resource.
 */
package app.ui.extensions;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewExtensionsKt {

    public static final void setTextColorAttr(TextView $this$setTextColorAttr, int attr) {
        Intrinsics.checkNotNullParameter($this$setTextColorAttr, "<this>");

        Context context = $this$setTextColorAttr.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Mask 6 defaults both the TypedValue and resolveRefs (to true), so an attribute that
        // refers to another resource is followed down to the final color value.
        $this$setTextColorAttr.setTextColor(ContextExtensionsKt.resolveThemeAttribute$default(context, attr, null, false, 6, null));
    }

}
