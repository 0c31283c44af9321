/*
 * Turns FavouriteTopicsEvent values into work. Load runs LoadFavouritesUseCase in viewModelScope
 * and publishes an Empty or Loaded state through setUiState. TopicClicked picks between two entry
 * list routes and hands the chosen one to navigate.
 */
package com.sylemex.features.favourites

import androidx.lifecycle.viewModelScope
import app.ui.state.BaseViewModel
import app.ui.state.Route
import app.ui.state.ResultHandlersKt
import com.sylemex.features.entrylist.EntryListMode
import com.sylemex.features.favourites.usecase.LoadFavouritesUseCase
import com.sylemex.features.favourites.usecase.LoadFavouritesUseCase.LoadFavouritesParams
import kotlinx.coroutines.launch

class FavouriteTopicsViewModel(
    private val loadFavouritesUseCase: LoadFavouritesUseCase
) : BaseViewModel<FavouriteTopicsState, FavouriteTopicsEvent>() {

    fun onEvent(event: FavouriteTopicsEvent) {
        when (event) {
            is FavouriteTopicsEvent.Load -> loadFavourites()
            is FavouriteTopicsEvent.TopicClicked -> openTopic(event)
        }
    }

    // Topics without an id are opened by title and link instead
    private fun openTopic(event: FavouriteTopicsEvent.TopicClicked) {
        val id = event.model.id
        // A null id and "" are both treated as no id, so an empty id also goes to the title route.
        if (!id.isNullOrEmpty())
            navigate(
                Route.EntryListRoute(
                    id
                )
            )
        else
            navigate(
                Route.EntryListModeRoute(
                    event.model.title,
                    event.model.link.orEmpty(),
                    EntryListMode.ALL
                )
            )
    }

    private fun loadFavourites() {
        viewModelScope.launch {
            ResultHandlersKt.handleResult(loadFavouritesUseCase.execute(LoadFavouritesParams), { loadResult ->
                if (loadResult.topics.isEmpty()) {
                    setUiState(FavouriteTopicsState.Empty.INSTANCE)
                } else {
                    setUiState(FavouriteTopicsState.Loaded(loadResult.topics))
                }
            }) {
                setUiState(FavouriteTopicsState.Empty.INSTANCE)
            }
        }
    }
}
