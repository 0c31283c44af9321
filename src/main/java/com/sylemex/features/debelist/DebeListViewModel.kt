/*
 * Handles the list screen's events: a refresh sets Loading, then loads items through the use case
 * in a coroutine and publishes Success with one item model per item, or Error. An item click
 * navigates to the entry list route.
 */
package com.sylemex.features.debelist

import androidx.lifecycle.viewModelScope
import app.ui.state.BaseViewModel
import app.ui.state.Route
import app.ui.state.ResultHandlersKt.handleResult
import com.sylemex.features.debelist.item.DebeItemUiModel
import com.sylemex.features.debelist.usecase.LoadDebeList
import kotlinx.coroutines.launch

class DebeListViewModel(
    private val loadDebeList: LoadDebeList
) : BaseViewModel<DebeListUiState, DebeListEvent>() {

    /**
     * Launched in viewModelScope, so a pending load ends when the view model is cleared.
     * handleResult gets two lambdas: the first receives the success value holding debeItems, and
     * the second sets the error state.
     */
    private fun loadDebeList() {
        viewModelScope.launch {

            val result = loadDebeList.execute(LoadDebeList.LoadDebeListInput)

            handleResult(result,
                {
                    val items = it.debeItems.map { item ->
                        DebeItemUiModel(item)
                    }
                    setUiState(DebeListUiState.Success(items))
                },
                {
                    setUiState(DebeListUiState.Error.INSTANCE)
                }
            )
        }
    }

    fun handleEvent(event: DebeListEvent) {
        when (event) {
            is DebeListEvent.RefreshEvent -> {
                // Loading is published first; loadDebeList returns as soon as it launches the
                // coroutine, so Success or Error arrives later.
                setUiState(DebeListUiState.Loading.INSTANCE)
                loadDebeList()
            }
            is DebeListEvent.ItemClickEvent -> {
                // Only the item id is passed on, as the id of the entry the entry list opens.
                navigate(
                    Route.EntryListRoute(
                        event.item.id
                    )
                )
            }
        }
    }
}
