/*
 * Classifies a tapped link into an EntryAction by its prefix.
 */
package com.sylemex.features.entrylist.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EntryActionParserKt {

    // Maps a link and its text to the matching EntryAction.
    public static final EntryAction parseEntryAction(String url, String text) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(text, "text");

        // The rules are tried in order. "/?q=" gives OpenLink with the rest, so "/?q=abc" becomes
        // "abc". A leading "/entry/" or the site's absolute entry path gives OpenEntry, so
        // "/entry/42" becomes "42". Anything else gives OpenUrl. Matching is case-sensitive.
        if (StringsKt.startsWith(url, "/?q=", false)) {
            // The url fallback in substringAfter is never used, because the prefix check has
            // already proved the delimiter is present.
            return new EntryAction.OpenLink(StringsKt.substringAfter(url, "/?q=", url), text);
        }

        if (!StringsKt.startsWith(url, "/entry/", false)) {

            if (!StringsKt.contains(url, "eksisozluk2023.com/entry/", false)) {
                return new EntryAction.OpenUrl(url);
            }

            return new EntryAction.OpenEntry(StringsKt.substringAfter(url, "eksisozluk2023.com/entry/", url));
        }

        return new EntryAction.OpenEntry(StringsKt.substringAfter(url, "/entry/", url));
    }

}
