/*
 * Drives an entry list screen: each EntryListEvent passed to onEvent loads a topic page, loads a
 * single entry, changes favourite status or emits a navigation route, and some events are also
 * tracked in analytics. Topic pages come from loadEntries and single entries from loadEntry. Both
 * publish Loading, then Content or Error, through setUiState, and both copy path, currentPage and
 * lastPage from a successful result for later paging events to read. A Load event fills the path,
 * id and title that paging, Share and the favourite calls depend on. After a load, a favourite
 * check sets the cached flag, and toggleFavourite reads that flag to choose between the add and
 * remove use cases.
 */
package com.sylemex.features.entrylist

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.ui.state.BaseViewModel
import app.ui.state.Route
import app.ui.state.ResultHandlersKt
import com.sylemex.features.entrylist.adapter.EntryAction
import com.sylemex.features.entrylist.usecase.AddFavourite
import com.sylemex.features.entrylist.usecase.AddFavourite.AddFavouriteInput
import com.sylemex.features.entrylist.usecase.CheckFavourite
import com.sylemex.features.entrylist.usecase.CheckFavourite.CheckFavouriteInput
import com.sylemex.features.entrylist.usecase.LoadEntries
import com.sylemex.features.entrylist.usecase.LoadEntries.LoadEntriesInput
import com.sylemex.features.entrylist.usecase.LoadSingleEntry
import com.sylemex.features.entrylist.usecase.LoadSingleEntry.LoadSingleEntryInput
import com.sylemex.features.entrylist.usecase.RemoveFavourite
import com.sylemex.features.entrylist.usecase.RemoveFavourite.FavouriteTopicInput
import com.sylemex.repository.model.EntryModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

class EntryListViewModel(
    private val loadEntriesUseCase: LoadEntries,
    private val loadSingleEntryUseCase: LoadSingleEntry,
    private val checkFavouriteUseCase: CheckFavourite,
    private val addFavouriteUseCase: AddFavourite,
    private val removeFavouriteUseCase: RemoveFavourite,
    private val tracker: AnalyticsTracker
) : BaseViewModel<EntryListState, EntryListEvent>() {

    /**
     * Topic path used by loadEntries and the share route. When it is empty, Load takes the
     * single-entry branch instead.
     */
    private var path = ""
    /**
     * Passed with entryId to every favourite use case; a null title is sent as an empty string.
     */
    private var entryTitle: String? = null
    private var entryId: String? = null
    /**
     * Cached favourite status that toggleFavourite reads to choose add or remove. It starts false,
     * so a toggle before any check completes takes the add branch.
     */
    private var favourite: Boolean = false
    /**
     * Pages are 1-based and lastPage is the result's pageCount. With lastPage 1, none of the four
     * paging events loads anything.
     */
    private var currentPage = 1
    private var lastPage = 1
    /**
     * loadEntries reads this, so ModeChanged or Load must set it before any page load runs.
     */
    private lateinit var currentMode: EntryListMode
    /**
     * Refresh re-dispatches this through onEvent, so some other event must be handled before a
     * Refresh, since this lateinit is unset until then.
     */
    private lateinit var lastEvent: EntryListEvent

    fun onEvent(event: EntryListEvent) {
        // Paging events load only a page inside 1..lastPage that differs from the current one. For
        // example, with currentPage 3 and lastPage 5, PreviousPage loads 2, NextPage loads 4 and
        // LastPage loads 5.
        when (event) {
            is EntryListEvent.FirstPage -> if (currentPage != 1) loadEntries(1)
            is EntryListEvent.LastPage -> if (currentPage != lastPage) loadEntries(lastPage)
            is EntryListEvent.PreviousPage -> if (currentPage > 1) loadEntries(currentPage - 1)
            is EntryListEvent.NextPage -> if (currentPage < lastPage) loadEntries(currentPage + 1)
            is EntryListEvent.Refresh -> onEvent(lastEvent)
            is EntryListEvent.ModeChanged -> {
                // Tracking runs before the switch, so the analytics event names the newly chosen
                // mode, and the list restarts at page 1 under it.
                trackMode(event.mode)
                currentMode = event.mode
                loadEntries(1)
            }
            is EntryListEvent.Load -> {
                // handleLoadEntry assigns path, entryId and entryTitle synchronously, so the
                // favourite check below sees the new values.
                handleLoadEntry(event)
                // An empty path means the single-entry branch ran; loadEntry starts its own
                // favourite check once it learns the path.
                if (path.isNotEmpty()) viewModelScope.launch {
                    updateFavouriteState()
                }
            }
            is EntryListEvent.ToggleFavourite -> toggleFavourite()
            is EntryListEvent.Share -> {
                tracker.trackEvent(AnalyticsEvent.Share)
                // With entryId set, the route targets the entry; with only path set, it targets
                // the topic. If neither is set, route stays null and nothing navigates, though
                // Share is still tracked.
                var route: Route.ShareRoute? = null

                // A single entry is shared by its id, otherwise the whole topic by its path
                if (entryId.isNullOrEmpty().not()) {
                    route = Route.ShareRoute("https://eksisozluk2023.com/entry/" + entryId)
                } else if (path.isNotEmpty()) {
                    route = Route.ShareRoute("https://eksisozluk2023.com/" + path)
                }

                route?.let(::navigate)
            }
            is EntryListEvent.EntryActionClicked -> handleEffect(event.entryAction)
        }

        // Storing only non-Refresh events keeps a Refresh from replaying itself, which would
        // recurse without end.
        if (event !is EntryListEvent.Refresh) lastEvent = event
    }

    /**
     * Launches a separate coroutine and returns without waiting for it. The check reads
     * entryTitle, path and entryId when that coroutine builds its input.
     */
    private suspend fun updateFavouriteState() {
        var isFavourite = false

        viewModelScope.launch {
            val input = CheckFavouriteInput(
                title = entryTitle ?: "",
                path = path,
                id = entryId
            )

            val result = checkFavouriteUseCase.execute(input)

            // A failed check is treated as "not a favourite"
            ResultHandlersKt.handleResult(result,
                {
                    isFavourite = it.favourite
                },
                {
                    isFavourite = false
                }
            )

            // Only this step writes the check's outcome into favourite, so a toggle that runs
            // before it finishes acts on the previous value.
            favourite = isFavourite
            setUiState(EntryListState.Favourite(favourite))
        }
    }

    /**
     * The input is built before launching, so it holds the title, path and id as they were at call
     * time. On failure, favourite and the UI state stay unchanged, and the input is logged to
     * Crashlytics along with a recorded exception.
     */
    private fun addFavourite() {
        val input = AddFavouriteInput(
            title = entryTitle ?: "",
            path = path,
            id = entryId
        )

        viewModelScope.launch {
            val result = addFavouriteUseCase.execute(input)
            ResultHandlersKt.handleResult(result,
                {
                    favourite = true
                    setUiState(EntryListState.Favourite(true))
                },
                {
                    FirebaseCrashlytics.getInstance().log(input.toString())
                    FirebaseCrashlytics.getInstance()
                        .recordException(IllegalArgumentException("Can't add favourite"))
                }
            )
        }
    }

    /**
     * Same flow as addFavourite: success clears favourite, and failure leaves it unchanged and
     * reports to Crashlytics.
     */
    private fun removeFavourite() {
        val input = FavouriteTopicInput(
            title = entryTitle ?: "",
            path = path,
            id = entryId
        )

        viewModelScope.launch {
            val result = removeFavouriteUseCase.execute(input)
            ResultHandlersKt.handleResult(result,
                {
                    favourite = false
                    setUiState(EntryListState.Favourite(false))
                },
                {
                    FirebaseCrashlytics.getInstance().log(input.toString())
                    FirebaseCrashlytics.getInstance()
                        .recordException(IllegalArgumentException("Can't remove favourite"))
                }
            )
        }
    }

    /**
     * Every action maps to exactly one route and always navigates. OpenLink opens a topic in NONE
     * mode, and ShareEntry always shares by entry id, while the Share event may share a topic.
     */
    private fun handleEffect(entryAction: EntryAction) {
        val route = when (entryAction) {
            is EntryAction.OpenAuthor -> Route.AuthorRoute(entryAction.author)
            is EntryAction.OpenEntry -> Route.EntryListRoute(entryAction.id)
            is EntryAction.OpenLink -> Route.EntryListModeRoute(
                entryAction.text,
                entryAction.link,
                EntryListMode.NONE
            )
            is EntryAction.ShareEntry -> Route.ShareRoute("https://eksisozluk2023.com/entry/" + entryAction.id)
            is EntryAction.OpenUrl -> Route.UrlRoute(entryAction.url)
        }
        navigate(route)
    }

    /**
     * The choice uses the cached flag, not a fresh check. The analytics event is sent before the
     * request, so it is tracked even when the request fails.
     */
    private fun toggleFavourite() {
        if (favourite) {
            tracker.trackEvent(AnalyticsEvent.RemoveFavorite)
            removeFavourite()
        } else {
            tracker.trackEvent(AnalyticsEvent.AddFavorite)
            addFavourite()
        }
    }

    /**
     * Each mode maps to its own analytics event; as an expression, this when must cover every
     * EntryListMode value.
     */
    private fun trackMode(mode: EntryListMode) {
        val event = when (mode) {
            EntryListMode.ALL -> AnalyticsEvent.EntryListModeALL
            EntryListMode.NONE -> AnalyticsEvent.EntryListModeNONE
            EntryListMode.POPULAR -> AnalyticsEvent.EntryListModePOPULAR
            EntryListMode.TODAY -> AnalyticsEvent.EntryListModeTODAY
        }

        tracker.trackEvent(event)
    }

    private fun handleLoadEntry(event: EntryListEvent.Load) {
        // A null link becomes an empty path, which sends the flow to the single-entry branch
        // below.
        path = event.link.orEmpty()
        entryId = event.id
        entryTitle = event.title
        // A missing mode defaults to NONE, so currentMode is always initialized once a Load has
        // been handled.
        currentMode = event.mode ?: EntryListMode.NONE

        // Without a topic path, fall back to loading a single entry by its id
        if (path.isEmpty()) {
            event.id.let {
                // A null or empty id shows Error without making any request.
                if (it.isNullOrEmpty()) {
                    setUiState(EntryListState.Error.INSTANCE)
                } else {
                    loadEntry(it)
                }
            }
        } else {
            loadEntries(1)
        }
    }

    /**
     * On success this also adopts the topic path, page and pageCount of the entry, so later paging
     * events move through the topic that contains it.
     */
    private fun loadEntry(entryId: String) {
        // Loading is shown before the request starts. A failure replaces it with Error.
        setUiState(EntryListState.Loading.INSTANCE)

        viewModelScope.launch {
            val result = loadSingleEntryUseCase.execute(LoadSingleEntryInput(entryId))
            ResultHandlersKt.handleResult(result,
                {
                    entryTitle = it.title
                    path = it.path
                    currentPage = it.page
                    lastPage = it.pageCount
                    // The favourite check starts only after title and path are taken from the
                    // result, because it reads those fields.
                    viewModelScope.launch { updateFavouriteState() }

                    setUiState(
                        EntryListState.Content(
                            it.title,
                            it.page,
                            it.pageCount,
                            it.entries.map(EntryItemMapperKt::toEntryItem)
                        )
                    )
                },
                { setUiState(EntryListState.Error.INSTANCE) }
            )
        }
    }

    /**
     * On success, the result's path replaces the field, so later pages use the path returned by
     * the use case. On failure, the page fields keep their old values, so paging continues from
     * the last page that loaded successfully.
     */
    private fun loadEntries(page: Int) {
        setUiState(EntryListState.Loading.INSTANCE)

        viewModelScope.launch {
            // path, page and currentMode are read when the coroutine runs, not when it was
            // launched.
            val result = loadEntriesUseCase.execute(LoadEntriesInput(path, page, currentMode))
            ResultHandlersKt.handleResult(result,
                {
                    path = it.path
                    currentPage = it.page
                    lastPage = it.pageCount

                    setUiState(
                        EntryListState.Content(
                            it.title,
                            it.page,
                            it.pageCount,
                            it.entries.map(EntryItemMapperKt::toEntryItem)
                        )
                    )
                },
                { setUiState(EntryListState.Error.INSTANCE) }
            )
        }
    }
}
