/*
 * Reads and writes FavouriteTopic as a JSON object with the keys title, link and id. fromJson
 * walks the object once, matches each key against a prebuilt options table, hands each value to a
 * Moshi String adapter, and builds the topic only after the closing brace. toJson writes the same
 * three keys in fixed order. The options and both adapters are built once in the constructor and
 * reused on every call.
 */
package com.sylemex.repository.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;

public final class FavouriteTopicJsonAdapter extends JsonAdapter<FavouriteTopic> {
   @NotNull
   private final JsonReader.Options options;
   @NotNull
   private final JsonAdapter<String> titleAdapter;
   @NotNull
   private final JsonAdapter<String> nullableStringAdapter;

   public FavouriteTopicJsonAdapter(@NotNull Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The order of these names fixes the indexes selectName returns: 0 for title, 1 for link, 2
      // for id, matching the switch cases in fromJson.
      JsonReader.Options names = JsonReader.Options.of("title", "link", "id");
      Intrinsics.checkNotNullExpressionValue(names, "of(\"title\", \"link\", \"id\")");
      this.options = names;
      // Both fields hold a String adapter from the same Moshi instance. Title is required only
      // because fromJson adds an explicit null check after using titleAdapter.
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…mptySet(),\n      \"title\")");
      this.titleAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "link");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…      emptySet(), \"link\")");
      this.nullableStringAdapter = adapter;
   }

   @Override
   @NotNull
   public FavouriteTopic fromJson(@NotNull JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      String titleValue = null;
      String linkValue = null;
      String idValue = null;
      reader.beginObject();

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // Keys not in the options table give -1, and both the name and its value are skipped, so
         // unknown fields are ignored instead of failing the read.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // A repeated key overwrites the earlier value, so the last occurrence wins. An
            // explicit JSON null for title fails at once with unexpectedNull.
            titleValue = this.titleAdapter.fromJson(reader);
            if (titleValue == null) {
               JsonDataException unexpectedNull = Util.unexpectedNull("title", "title", reader);
               Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"title\", …tle\",\n            reader)");
               throw unexpectedNull;
            }
            break;
         case 1:
            linkValue = this.nullableStringAdapter.fromJson(reader);
            break;
         case 2:
            idValue = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // Reached when title never appeared at all, as opposed to appearing as null, so the two
      // cases raise different errors.
      if (titleValue == null) {
         JsonDataException missingProperty = Util.missingProperty("title", "title", reader);
         Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"title\", \"title\", reader)");
         throw missingProperty;
      } else {
         return new FavouriteTopic(titleValue, linkValue, idValue);
      }
   }

   @Override
   public void toJson(@NotNull JsonWriter writer, @Nullable FavouriteTopic value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null topic is rejected here rather than written as JSON null; the message points callers
      // to nullSafe for that.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("title");
         this.titleAdapter.toJson(writer, value.getTitle());
         writer.name("link");
         this.nullableStringAdapter.toJson(writer, value.getLink());
         writer.name("id");
         this.nullableStringAdapter.toJson(writer, value.getId());
         writer.endObject();
      }
   }

   @NotNull
   public String toString() {
      String result = (new StringBuilder(36)).append("GeneratedJsonAdapter(").append("FavouriteTopic").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
