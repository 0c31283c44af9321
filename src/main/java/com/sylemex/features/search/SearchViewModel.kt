/*
 * Drives a search screen. Text changes go through a channel and are debounced, and only the latest
 * query's results reach the UI state. An empty query shows stored history instead of remote
 * results. Opening an item saves it to history and navigates to an entry list, and removing one
 * shows the list the store returns. Events enter through onEvent, which sends each kind to one
 * handler.
 */
package com.sylemex.features.search

import androidx.lifecycle.viewModelScope
import app.ui.state.BaseViewModel
import app.ui.state.Result
import app.ui.state.Route
import com.sylemex.features.entrylist.EntryListMode
import com.sylemex.features.search.adapter.SearchItem
import com.sylemex.features.search.history.SearchHistoryItem
import com.sylemex.features.search.history.SearchHistoryStore
import com.sylemex.features.search.usecase.SearchTopics
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SearchViewModel(
    private val searchUseCase: SearchTopics,
    private val searchHistoryRepository: SearchHistoryStore
) : BaseViewModel<SearchState, SearchEvent>() {

    /**
     * Created with the default rendezvous capacity, so each send suspends until the collector
     * takes the value; sends run inside launched coroutines so callers don't wait.
     */
    private val queryChannel = Channel<String>()

    init {
        viewModelScope.launch {
            // Debounced queries, collected beside the empty first query sent below; only the latest
            // query's results are emitted
            launch { queryChannel.consumeAsFlow()
                .debounce(200)
                .flatMapLatest { query -> search(query) }
                .collect { searchResults -> setUiState(SearchState.SearchResults(searchResults)) } }

            // The empty first query makes the screen start out showing the history list.
            queryChannel.send("")
        }
    }

    fun onEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.SearchTextChanged -> handleQueryUpdated(event.text)
            is SearchEvent.ItemOpened -> saveToHistory(event.model)
            is SearchEvent.ItemRemoved -> deleteHistoryItem(event.model)
        }
    }

    private fun deleteHistoryItem(item: SearchItem) {
        // The list returned by removeFromHistory is shown directly, without the debounce or the
        // loading state.
        val results = searchHistoryRepository.removeFromHistory(SearchHistoryItem(item)).map {
            SearchItem(it)
        }

        setUiState(SearchState.SearchResults(results))
    }

    private fun saveToHistory(item: SearchItem) {
        searchHistoryRepository.addToHistory(SearchHistoryItem(item))

        navigate(Route.EntryListModeRoute(item.title, item.link, EntryListMode.NONE))
    }

    private fun handleQueryUpdated(query: String) {
        // Loading shows at once and is replaced once the 200 ms debounce and the search finish;
        // typing "ab" then "abc" within 200 ms searches only "abc".
        setUiState(SearchState.SearchLoading.INSTANCE)

        viewModelScope.launch {
            queryChannel.send(query)
        }
    }

    // An empty query shows the search history instead of remote results
    private suspend fun search(query: String): Flow<List<SearchItem>> {
        return if (query.isEmpty()) {
            val history = searchHistoryRepository.getHistory().map { SearchItem(it) }

            flow {
                emit(history)
            }
        } else {
            // The remote call runs before the flow is built; flatMapLatest cancels it if a newer
            // query arrives meanwhile.
            val result = searchUseCase.execute(SearchTopics.Params(query))

            flow {
                when (result) {
                    is Result.Success -> emit(result.value.results.map { SearchItem(it) })
                    is Result.Failure -> emit(emptyList())
                }
            }
        }
    }
}
