/*
 * Reads and writes one SearchHistoryItem as a JSON object with string fields title and link, using
 * a single String adapter from the supplied Moshi for both values. Reading scans the object key by
 * key, matches names against a prepared options table and skips unknown keys. It builds the item
 * only once both fields have been seen with non-null values; any other outcome ends in a
 * JsonDataException.
 */
package com.sylemex.features.search.history;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;

public final class SearchHistoryItemJsonAdapter
        extends JsonAdapter<SearchHistoryItem> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public SearchHistoryItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order sets the indexes selectName returns: 0 for title and 1 for link.
        JsonReader.Options readerOptions = JsonReader.Options.of(new String[]{"title", "link"});
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"title\", \"link\")");
        this.options = readerOptions;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…mptySet(),\n      \"title\")");
        this.stringAdapter = adapter;
    }

    @Override
    public SearchHistoryItem fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String title = null;
        String link = null;
        while (reader.hasNext()) {
            // Returns -1 for any key not in the options, which sends the reader down the skip
            // branch.
            int n = reader.selectName(this.options);
            if (n != -1) {
                if (n == 0) {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    title = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected here, before the object ends, rather than
                    // treated as missing.
                    if (title == null) {
                        JsonDataException exception = Util.unexpectedNull("title", "title", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"title\", \u2026tle\",\n            reader)");
                        throw exception;
                    }
                } else if (n == 1) {
                    link = this.stringAdapter.fromJson(reader);
                    if (link == null) {
                        JsonDataException exception = Util.unexpectedNull("link", "link",
                                reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"link\", \"link\",\n            reader)");
                        throw exception;
                    }
                }
            } else {
                // Unknown keys are consumed together with their values, so extra fields in stored
                // data are ignored.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // A key that never appeared leaves its variable null and is reported as a missing
        // property; title is checked first, so an object lacking both reports title.
        if (title == null) {
            JsonDataException exception = Util.missingProperty("title", "title", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"title\", \"title\", reader)");
            throw exception;
        }
        if (link == null) {
            JsonDataException exception = Util.missingProperty("link", "link", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"link\", \"link\", reader)");
            throw exception;
        }
        return new SearchHistoryItem(title, link);
    }

    @Override
    public void toJson(JsonWriter writer, SearchHistoryItem value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("title");
        this.stringAdapter.toJson(writer, value.getTitle());
        writer.name("link");
        this.stringAdapter.toJson(writer, value.getLink());
        writer.endObject();
    }

    @Override
    public String toString() {
        // A capacity of 39 matches the result exactly: 21 characters for the prefix, 17 for the
        // class name and 1 for the closing parenthesis.
        StringBuilder builder = new StringBuilder(39);
        builder.append("GeneratedJsonAdapter(");
        builder.append("SearchHistoryItem");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
