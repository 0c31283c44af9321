/*
 * Checks SearchViewModel against a MockWebServer that answers its one queued request with HTTP
 * 500. The server's root URL is handed over through the sozluk.baseUrl system property before the
 * repository and model are built. A SearchHistoryStore seeded with one item supplies what is shown
 * at start and after the query is cleared. The finally block shuts the server down and calls
 * TestSite.start() even when an assertion fails.
 */
package com.sylemex.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import app.repository.RepositoryFactory;

import com.sylemex.TestSite;
import com.sylemex.features.search.adapter.SearchItem;
import com.sylemex.features.search.history.SearchHistoryItem;
import com.sylemex.features.search.history.SearchHistoryStore;
import com.sylemex.features.search.usecase.SearchTopics;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each query shows loading at once; quick queries are debounced to the last one; a failed request
 * (SearchTopics: Empty -> Failure) shows no results; the history shows at start and for an empty query.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {

    @Test
    public void debouncedFailedSearchShowsNoResultsAndEmptyQueryShowsHistory() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only one response is queued, which matches the single request the debounce is expected
        // to let through.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        System.setProperty("sozluk.baseUrl", server.url("/").toString());
        try {
            Context app = RuntimeEnvironment.getApplication();
            SearchHistoryStore history = new SearchHistoryStore(app);
            history.addToHistory(new SearchHistoryItem("yüzme", "yüzme"));
            // The real use case and repository are used, so the failure comes from the HTTP 500
            // itself.
            SearchViewModel model = new SearchViewModel(new SearchTopics(RepositoryFactory.instance.createRepository(app)), history);
            TestSite.waitFor("the history at start", () -> model.getUiState().getValue() instanceof SearchState.SearchResults);
            // The history entry becomes a SearchItem whose third argument is true.
            assertEquals(List.of(new SearchItem("yüzme", "yüzme", true)), ((SearchState.SearchResults) model.getUiState().getValue()).getItems());

            model.onEvent(new SearchEvent.SearchTextChanged("k"));
            model.onEvent(new SearchEvent.SearchTextChanged("ked"));
            // Checked straight after the events and before any waiting: loading is set at once,
            // not after the debounce.
            assertSame(SearchState.SearchLoading.INSTANCE, model.getUiState().getValue());
            TestSite.waitFor("no results", () -> model.getUiState().getValue() instanceof SearchState.SearchResults);
            // A failed request ends in an empty result list rather than a separate error state.
            assertEquals(List.of(), ((SearchState.SearchResults) model.getUiState().getValue()).getItems());
            // One request, for "ked", shows that "k" was dropped by the debounce.
            assertEquals(1, server.getRequestCount());
            assertEquals("/autocomplete/query?q=ked", server.takeRequest().getPath());

            // An empty query brings the seeded history back.
            model.onEvent(new SearchEvent.SearchTextChanged(""));
            TestSite.waitFor("the history", () -> model.getUiState().getValue() instanceof SearchState.SearchResults);
            assertEquals(List.of(new SearchItem("yüzme", "yüzme", true)), ((SearchState.SearchResults) model.getUiState().getValue()).getItems());
        } finally {
            server.shutdown();
            TestSite.start();
        }
    }
}
