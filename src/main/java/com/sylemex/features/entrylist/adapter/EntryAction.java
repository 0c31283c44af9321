/*
 * Actions that a tapped part of an entry can trigger: open an author, share or open an entry by
 * id, open an internal link with its visible text, or open an external url. The sealed permits
 * list and the private constructor limit subtypes to these five. Every field is final and
 * null-checked in its constructor.
 */
package com.sylemex.features.entrylist.adapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Because the hierarchy is sealed, a pattern switch over EntryAction can be exhaustive without a
 * default branch.
 */
public abstract sealed class EntryAction permits EntryAction.OpenAuthor, EntryAction.ShareEntry, EntryAction.OpenEntry, EntryAction.OpenLink, EntryAction.OpenUrl {

    private EntryAction() {

    }

    public static final class OpenAuthor extends EntryAction {
        private final String author;

        public OpenAuthor(String author) {
            super();
            // Only the author string is stored, so the handler has to resolve it to a profile
            // itself.
            Intrinsics.checkNotNullParameter(author, "author");
            this.author = author;
        }

        public final String getAuthor() {
            return author;
        }
    }

    public static final class ShareEntry extends EntryAction {
        private final String id;

        public ShareEntry(String id) {
            super();
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
        }

        public final String getId() {
            return this.id;
        }
    }

    /**
     * Carries an id just like ShareEntry; the two differ only by class, so handlers must branch on
     * the type, not the field.
     */
    public static final class OpenEntry extends EntryAction {
        private final String id;

        public OpenEntry(String id) {
            super();
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
        }

        public final String getId() {
            return id;
        }
    }

    /**
     * OpenLink keeps both the extracted link and the text that was shown. For example,
     * parseEntryAction turns "/?q=abc" into link "abc" and keeps the text it was given.
     */
    public static final class OpenLink extends EntryAction {
        private final String link;
        private final String text;

        public OpenLink(String link, String text) {
            super();
            Intrinsics.checkNotNullParameter(link, "link");
            Intrinsics.checkNotNullParameter(text, "text");
            this.link = link;
            this.text = text;
        }

        public final String getLink() {
            return link;
        }

        public final String getText() {
            return text;
        }
    }

    /**
     * The url is stored exactly as it was passed to parseEntryAction when no other rule matched.
     */
    public static final class OpenUrl extends EntryAction {
        private final String url;

        public OpenUrl(String url) {
            super();
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }
    }

}
