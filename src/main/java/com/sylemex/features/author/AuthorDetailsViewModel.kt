/*
 * Drives an author details screen that shows two paged lists, the author's entries and their
 * favourites, and turns entry taps into navigation routes. onEvent checks the author name, then
 * calls loadEntries or loadFavourites with page 1 for a first load, or with the last stored page
 * plus one to load more. Each loader fetches through its use case on viewModelScope, appends the
 * mapped results to its own set and emits the whole accumulated list as Loaded. Both loaders share
 * one job, so starting either one cancels any load still running.
 */
package com.sylemex.features.author

import androidx.lifecycle.viewModelScope
import app.ui.state.BaseViewModel
import app.ui.state.Route
import app.ui.state.ResultHandlersKt.handleResult
import com.sylemex.features.author.entry.AuthorEntryUiModel
import com.sylemex.features.author.usecase.LoadAuthorEntries
import com.sylemex.features.author.usecase.LoadAuthorFavourites
import com.sylemex.features.entrylist.EntryListMode
import com.sylemex.features.entrylist.adapter.EntryAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuthorDetailsViewModel(
    private val loadEntriesUseCase: LoadAuthorEntries,
    private val loadFavouritesUseCase: LoadAuthorFavourites
) : BaseViewModel<AuthorDetailsState, AuthorDetailsAction>() {

    /**
     * Shared by both loaders, so only one fetch is in flight at a time.
     */
    private var job: Job? = null

    /**
     * mutableSetOf keeps insertion order and drops any model equal to one already held, so a
     * repeated result is not shown twice.
     */
    private val entries = mutableSetOf<AuthorEntryUiModel>()
    private val favourites = mutableSetOf<AuthorEntryUiModel>()

    /**
     * Holds the last page the use case reported, not the page requested, so a load-more after page
     * 1 asks for page 2.
     */
    private var entriesPage = 1
    private var favouritesPage = 1

    /**
     * Null or empty names set the screen to Error. After a true result, requireNotNull cannot
     * throw.
     */
    private fun validateName(name: String?): Boolean {
        if (name == null || name.isEmpty()) {
            setUiState(AuthorDetailsState.Error.INSTANCE)
            return false
        }

        return true
    }

    /**
     * Each EntryAction case builds exactly one Route, which is then handed to navigate.
     */
    private fun dispatchEntryAction(action: EntryAction) {
        val route = when (action) {
            is EntryAction.OpenAuthor -> Route.AuthorRoute(action.author)
            is EntryAction.OpenLink -> Route.EntryListModeRoute(action.text, action.link, EntryListMode.NONE)
            is EntryAction.OpenEntry -> Route.EntryListRoute(action.id)
            is EntryAction.ShareEntry -> Route.ShareRoute("https://eksisozluk2023.com/entry/${action.id}")
            is EntryAction.OpenUrl -> Route.UrlRoute(action.url)
        }

        navigate(route)
    }

    private fun loadEntries(author: String, page: Int) {
        // Cancelling before the cache check also stops a running favourites load when the entries
        // list is requested, so a late result cannot replace the screen.
        job?.cancel()

        // A first-page request with cached entries re-emits them without a fetch.
        if (page == 1 && entries.isNotEmpty()) {
            setUiState(AuthorDetailsState.Loaded(entries.toList()))
            return
        }

        setUiState(AuthorDetailsState.Loading.INSTANCE)

        job = viewModelScope.launch {
            val request = LoadAuthorEntries.AuthorRequest(author, page)
            val result = loadEntriesUseCase.execute(request)

            handleResult(
                result,
                {
                    entriesPage = it.page
                    // Results accumulate across pages, so Loaded always carries every entry
                    // fetched so far.
                    entries += it.entries.map { entry ->
                        AuthorEntryUiModel(entry)
                    }

                    setUiState(AuthorDetailsState.Loaded(entries.toList()))
                },
                {
                    // On failure the stored entries and entriesPage stay unchanged, so the next
                    // load-more asks for the same page again.
                    setUiState(AuthorDetailsState.Error.INSTANCE)
                }
            )
        }
    }

    private fun loadFavourites(author: String, page: Int) {
        // Follows the same steps as loadEntries but uses the favourites set and favouritesPage.
        job?.cancel()

        if (page == 1 && favourites.isNotEmpty()) {
            setUiState(AuthorDetailsState.Loaded(favourites.toList()))
            return
        }

        setUiState(AuthorDetailsState.Loading.INSTANCE)

        job = viewModelScope.launch {
            val request = LoadAuthorFavourites.AuthorRequest(author, page)
            val result = loadFavouritesUseCase.execute(request)

            handleResult(
                result,
                {
                    favouritesPage = it.page
                    favourites += it.entries.map { entry ->
                        AuthorEntryUiModel(entry)
                    }

                    setUiState(AuthorDetailsState.Loaded(favourites.toList()))
                },
                {
                    setUiState(AuthorDetailsState.Error.INSTANCE)
                }
            )
        }
    }

    fun onEvent(event: AuthorDetailsAction) {
        when (event) {
            is AuthorDetailsAction.EntryActionRequest -> {
                dispatchEntryAction(event.entryAction)
            }
            is AuthorDetailsAction.LoadEntriesAction -> {
                // validateName has already set the Error state, so returning here is all that is
                // left to do.
                if (!validateName(event.value)) {
                    return
                }

                loadEntries(requireNotNull(event.value), 1)
            }
            is AuthorDetailsAction.LoadFavouritesAction -> {
                if (!validateName(event.value)) {
                    return
                }

                loadFavourites(requireNotNull(event.value), 1)
            }
            is AuthorDetailsAction.LoadMoreEntriesAction -> {
                if (!validateName(event.value)) {
                    return
                }

                // The page here is always above 1, so the cache shortcut is skipped and a fetch
                // always starts.
                loadEntries(requireNotNull(event.value), entriesPage + 1)
            }
            is AuthorDetailsAction.LoadMoreFavouritesAction -> {
                if (!validateName(event.value)) {
                    return
                }

                loadFavourites(requireNotNull(event.value), favouritesPage + 1)
            }
        }
    }
}
