package app.ui.extensions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import h.s;
import h.y.c.l_2;

public final class BundleExtensionsKt {

    /**
     * Creates an empty Bundle, lets body fill it, and returns it.
     */
    public static final Bundle buildBundle(h.y.b.l_2<? super Bundle, s> body) {
        l_2.e(body, "body");

        Bundle bundle = new Bundle();
        body.A(bundle);
        return bundle;
    }

    /**
     * Passes a bundle filled by body to fragment and returns that same fragment so calls can
     * chain.
     */
    public static final <T extends Fragment> T withArguments(T fragment, h.y.b.l_2<? super Bundle, s> body) {
        l_2.e(fragment, "fragment");
        l_2.e(body, "body");

        fragment.y1(buildBundle(body));
        return fragment;
    }

}
