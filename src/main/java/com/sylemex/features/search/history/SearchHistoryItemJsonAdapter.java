package com.sylemex.features.search.history;

import e.c.a.f_2;
import e.c.a.h_2;
import e.c.a.k_2;
import e.c.a.q;
import e.c.a.t;
import e.c.a.w.b;

import h.t.e0;
import h.y.c.l_2;

import java.util.Objects;

/**
 * Reads and writes one SearchHistoryItem as a JSON object with the keys "title" and "link".
 */
public final class SearchHistoryItemJsonAdapter
        extends f_2<SearchHistoryItem> {
    private final k_2.a options;
    private final f_2<String> stringAdapter;

    public SearchHistoryItemJsonAdapter(t moshi) {
        l_2.e(moshi, "moshi");
        // Key order here fixes the indices tested below: 0 is "title", 1 is "link".
        k_2.a readerOptions = k_2.a.a(new String[]{"title", "link"});
        l_2.d(readerOptions, "of(\"title\", \"link\")");
        this.options = readerOptions;
        f_2 adapter = moshi.f(String.class, e0.b(), "title");
        l_2.d(adapter, "moshi.adapter(String::cl…mptySet(),\n      \"title\")");
        this.stringAdapter = adapter;
    }

    @Override
    public SearchHistoryItem b(k_2 reader) {
        l_2.e(reader, "reader");
        reader.b();
        String title = null;
        String link = null;
        while (reader.s()) {
            int n = reader.h0(this.options);
            // Any other key takes the else branch and leaves title and link untouched.
            if (n != -1) {
                if (n == 0) {
                    title = this.stringAdapter.b(reader);
                    // An explicit null value fails at once, before the rest of the object is read.
                    if (title == null) {
                        h_2 exception = b.t("title", "title", reader);
                        l_2.d(exception, "unexpectedNull(\"title\", \u2026tle\",\n            reader)");
                        throw exception;
                    }
                } else if (n == 1) {
                    link = this.stringAdapter.b(reader);
                    if (link == null) {
                        h_2 exception = b.t("link", "link",
                                reader);
                        l_2.d(exception, "unexpectedNull(\"link\", \"link\",\n            reader)");
                        throw exception;
                    }
                }
            } else {
                reader.l0();
                reader.m0();
            }
        }
        reader.e();
        // A missing key is reported only after the whole object has been read; both fields are
        // required.
        if (title == null) {
            h_2 exception = b.l("title", "title", reader);
            l_2.d(exception, "missingProperty(\"title\", \"title\", reader)");
            throw exception;
        }
        if (link == null) {
            h_2 exception = b.l("link", "link", reader);
            l_2.d(exception, "missingProperty(\"link\", \"link\", reader)");
            throw exception;
        }
        return new SearchHistoryItem(title, link);
    }

    @Override
    public void i(q writer, SearchHistoryItem value) {
        l_2.e(writer, "writer");
        // A null item throws here, so a list holding null cannot be written.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.D("title");
        this.stringAdapter.i(writer, value.getTitle());
        writer.D("link");
        this.stringAdapter.i(writer, value.getLink());
        writer.l();
    }

    @Override
    public String toString() {
        // Capacity 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for the type name, 1
        // for ')'.
        StringBuilder builder = new StringBuilder(39);
        builder.append("GeneratedJsonAdapter(");
        builder.append("SearchHistoryItem");
        builder.append(')');
        String sb2 = builder.toString();
        l_2.d(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
