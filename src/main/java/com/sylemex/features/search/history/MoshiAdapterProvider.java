package com.sylemex.features.search.history;

import e.c.a.f_2;
import e.c.a.t;
import e.c.a.v;

import h.y.c.m;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Supplies the adapter for the whole stored list; its element type must stay SearchHistoryItem for
 * saved history to read back.
 */
final class MoshiAdapterProvider
  extends m<f_2<List<SearchHistoryItem>>>
  implements h.y.b.a<f_2<List<SearchHistoryItem>>>
{
  public static final MoshiAdapterProvider INSTANCE = new MoshiAdapterProvider();
  
  MoshiAdapterProvider()
  {
    super(0);
  }
  
  @Override
  public final f_2<List<SearchHistoryItem>> e()
  {
    Object result = v.j(List.class, new Type[] { SearchHistoryItem.class });
    result = new t.a().a().d((Type)result);
    return (f_2)result;
  }
}
