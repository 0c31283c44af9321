/*
 * Builds the Moshi adapter for a List of SearchHistoryItem; SearchHistoryStore wraps INSTANCE in a
 * lazy value, so it runs once per store.
 */
package com.sylemex.features.search.history;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Type;
import java.util.List;

final class MoshiAdapterProvider
  extends Lambda<JsonAdapter<List<SearchHistoryItem>>>
  implements kotlin.jvm.functions.Function0<JsonAdapter<List<SearchHistoryItem>>>
{
  public static final MoshiAdapterProvider INSTANCE = new MoshiAdapterProvider();
  
  MoshiAdapterProvider()
  {
    super(0);
  }
  
  @Override
  public final JsonAdapter<List<SearchHistoryItem>> invoke()
  {
    Type type = Types.newParameterizedType(List.class, new Type[] { SearchHistoryItem.class });
    // Each call builds a fresh Moshi instance.
    return new Moshi.Builder().build().adapter(type);
  }
}
