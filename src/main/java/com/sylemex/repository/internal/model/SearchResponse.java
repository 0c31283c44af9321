/*
 * Holds a decoded search result: the query string plus lists of titles and nicks. The constructor
 * rejects null for each of the three, and the lists are kept as given.
 */
package com.sylemex.repository.internal.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Makes Moshi use the generated SearchResponseJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
public final class SearchResponse {

  private final String query;

  private final List<String> titles;

  private final List<String> nicks;

  public final List<String> getNicks() {
    return this.nicks;
  }

  public final String getQuery() {
    return this.query;
  }

  public final List<String> getTitles() {
    return this.titles;
  }

  /**
   * The Json names map the capitalized keys Query, Titles and Nicks onto these parameters. A null
   * for any of them fails the checks below.
   */
  public SearchResponse(@Json(name = "Query") String query, @Json(name = "Titles") List<String> titles, @Json(name = "Nicks") List<String> nicks) {
    super();
    Intrinsics.checkNotNullParameter(query, "query");
    Intrinsics.checkNotNullParameter(titles, "titles");
    Intrinsics.checkNotNullParameter(nicks, "nicks");
    this.query = query;
    this.titles = titles;
    this.nicks = nicks;
  }
}
