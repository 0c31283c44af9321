/*
 * Builds a fresh Bundle by letting a caller-supplied block fill it, and sets such a bundle as a
 * fragment's arguments, returning that same fragment so creating it and passing arguments fit in
 * one expression.
 */
package app.ui.extensions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BundleExtensionsKt {

    public static final Bundle buildBundle(Function1<? super Bundle, Unit> body) {
        Intrinsics.checkNotNullParameter(body, "body");

        Bundle bundle = new Bundle();
        body.invoke(bundle);
        return bundle;
    }

    public static final <T extends Fragment> T withArguments(T fragment, Function1<? super Bundle, Unit> body) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(body, "body");

        // Any arguments the fragment already had are replaced, not merged.
        fragment.setArguments(buildBundle(body));
        return fragment;
    }

}
