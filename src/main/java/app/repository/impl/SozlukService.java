/*
 * Declares the HTTP GET endpoints as Retrofit suspend-style methods, where the Continuation's type
 * is the response type. Every call except searchAutocomplete returns the raw body as a String, and
 * searchAutocomplete returns a parsed SearchResponse. Paths are relative to the base URL set in
 * ApiClient.
 */
package app.repository.impl;

import com.sylemex.repository.internal.model.SearchResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SozlukService {

    @GET("{path}")
    Object fetchPage(@Path("path") String path, @Query("p") int page, Continuation<? super String> continuation);

    @GET("entry/{entryId}")
    Object fetchEntry(@Path("entryId") String entryId, Continuation<? super String> continuation);

    @GET("son-entryleri")
    Object fetchUserEntries(@Query("nick") String nick, @Query("p") int page, Continuation<? super String> continuation);

    @GET("basliklar/bugun/{page}")
    Object fetchTodayTopics(@Path("page") int page, Continuation<? super String> continuation);

    @GET("kanallar")
    Object fetchChannels(Continuation<? super String> continuation);

    @GET("debe")
    Object fetchDebe(Continuation<? super String> continuation);

    @GET("favori-entryleri")
    Object fetchFavouriteEntries(@Query("nick") String nick, @Query("p") int page, Continuation<? super String> continuation);

    @GET("{path}")
    Object fetchPathPage(@Path("path") String path, @Query("p") int page, @Query("a") String filter, Continuation<? super String> continuation);

    /**
     * A path of . resolves to the base URL itself. encoded = true sends the query exactly as
     * given, so the caller must percent-encode it.
     */
    @GET(".")
    Object searchTopics(@Query(value = "q", encoded = true) String query, Continuation<? super String> continuation);

    @GET("autocomplete/query")
    Object searchAutocomplete(@Query("q") String query, Continuation<? super SearchResponse> continuation);
}
