/*
 * Converts SearchResponse to and from JSON objects with the keys Query, Titles and Nicks. The
 * constructor builds the name options and asks Moshi for one String adapter and one List<String>
 * adapter, which both list fields share. fromJson accepts the keys in any order and skips unknown
 * keys. It rejects an explicit null as soon as it is read, and it rejects a missing key after the
 * object closes. toJson writes the three keys in a fixed order through the same adapters.
 */
package com.sylemex.repository.internal.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class SearchResponseJsonAdapter extends JsonAdapter<SearchResponse> {

  /**
   * The index order here (Query 0, Titles 1, Nicks 2) must match the case labels in fromJson.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  /**
   * Shared by titles and nicks, since both are List<String>.
   */
  private final JsonAdapter<List<String>> listOfStringAdapter;

  @Override
  public void toJson(JsonWriter writer, SearchResponse searchresponse) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // The null check comes before beginObject, so a null value throws without writing anything.
    if(searchresponse == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    else {
    // Writes the keys in the fixed order Query, Titles, Nicks, whatever order they were read in.
    writer.beginObject();
    writer.name("Query");
    stringAdapter.toJson(writer, searchresponse.getQuery());
    writer.name("Titles");
    listOfStringAdapter.toJson(writer, searchresponse.getTitles());
    writer.name("Nicks");
    listOfStringAdapter.toJson(writer, searchresponse.getNicks());
    writer.endObject();
    return;}
  }

  @Override
  public String toString() {
    // The capacity of 36 fits the whole result exactly: "GeneratedJsonAdapter(" is 21 characters,
    // "SearchResponse" is 14, and ")" is 1.
    StringBuilder stringbuilder = new StringBuilder(36);
    stringbuilder.append("GeneratedJsonAdapter(").append("SearchResponse").append(')');
    String result = stringbuilder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }

  @Override
  public SearchResponse fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String query = null;
    List<String> titles = null;
    List<String> nicks = null;
    while (reader.hasNext()) {
      // selectName returns the index of a matching name and consumes it, or returns -1 and leaves
      // the name unread.
      switch (reader.selectName(options)) {
        case -1:
          // Unknown name: skip it together with its value
          reader.skipName();
          reader.skipValue();
          break;

        case 0:
          // If Query appears twice, the later value overwrites the earlier one.
          query = stringAdapter.fromJson(reader);
          // A key present with a JSON null fails right away, naming both the Java property and the
          // JSON key.
          if (query == null) {
            JsonDataException error = Util.unexpectedNull("query", "Query", reader);
            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"query\", …ery\",\n            reader)");
            throw error;
          }
          break;

        case 1:
          // Like Query, a repeated Titles key keeps only its last value, and a null value fails
          // right away.
          titles = listOfStringAdapter.fromJson(reader);
          if (titles == null) {
            JsonDataException error = Util.unexpectedNull("titles", "Titles", reader);
            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"titles\",…        \"Titles\", reader)");
            throw error;
          }
          break;

        case 2:
          // Like Query, a repeated Nicks key keeps only its last value, and a null value fails
          // right away.
          nicks = listOfStringAdapter.fromJson(reader);
          if (nicks == null) {
            JsonDataException error = Util.unexpectedNull("nicks", "Nicks", reader);
            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"nicks\",\n…         \"Nicks\", reader)");
            throw error;
          }
          break;

        // selectName only returns -1 or one of the three option indexes, so this case only ends
        // the switch.
        default:
          break;
      }
    }
    reader.endObject();
    // These checks run in field order after the object closes. For example, {"Nicks":[]} reports
    // query as missing, not titles.
    if (query == null) {
      JsonDataException error = Util.missingProperty("query", "Query", reader);
      Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"query\", \"Query\", reader)");
      throw error;
    }
    if (titles == null) {
      JsonDataException error = Util.missingProperty("titles", "Titles", reader);
      Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"titles\", \"Titles\", reader)");
      throw error;
    }
    if (nicks == null) {
      JsonDataException error = Util.missingProperty("nicks", "Nicks", reader);
      Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"nicks\", \"Nicks\", reader)");
      throw error;
    }
    // All three are non-null at this point, so the constructor's own checks pass.
    return new SearchResponse(query, titles, nicks);
  }

  public SearchResponseJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // selectName matches these names exactly, so a key spelled query in lower case is skipped as
    // unknown.
    JsonReader.Options names = JsonReader.Options.of(new String[] {
        "Query", "Titles", "Nicks"
    });
    Intrinsics.checkNotNullExpressionValue(names, "of(\"Query\", \"Titles\", \"Nicks\")");
    options = names;
    // The empty set means no qualifier annotations. The last argument only names the property in
    // errors raised while the adapter is looked up.
    JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "query");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…mptySet(),\n      \"query\")");
    stringAdapter = adapter;
    // Types.newParameterizedType builds List<String> at runtime, because a class literal cannot
    // express a generic type.
    adapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[] {
        String.class
    }), SetsKt.emptySet(), "titles");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…ptySet(),\n      \"titles\")");
    listOfStringAdapter = adapter;
  }
}
