package com.sylemex.features.entrylist.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class EntryActionParserKt {

    // Maps a link and its text to the matching EntryAction.
    public static final EntryAction parseEntryAction(String url, String text) {
        EntryAction entryAction;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(text, "text");

        // Forms are tried in a fixed order: "/?q=" first, then "/entry/", then the full site
        // prefix, and anything else becomes OpenUrl. Each branch returns early, so a url matching
        // several forms takes the first.
        if (h.d0.g_2.A(url, "/?q=", false, 2, null)) {
            return new EntryAction.OpenLink(h.d0.g_2.q0(url, "/?q=", null, 2, null), text);
        }

        if (!h.d0.g_2.A(url, "/entry/", false, 2, null)) {

            String str = "eksisozluk2023.com/entry/";
            if (!h.d0.g_2.F(url, str, false, 2, null)) {
                return new EntryAction.OpenUrl(url);
            }

            entryAction = new EntryAction.OpenEntry(h.d0.g_2.q0(url, "eksisozluk2023.com/entry/", null, 2, null));

            return entryAction;
        }

        entryAction = new EntryAction.OpenEntry(h.d0.g_2.q0(url, "/entry/", null, 2, null));
        return entryAction;
    }

}
