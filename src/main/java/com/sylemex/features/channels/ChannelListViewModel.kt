/*
 * Turns a Refresh action into a Loading state, then loads channels through the use case in a
 * coroutine and publishes either Loaded with item models or Error. A channel selection navigates
 * to the topic list, passing the selected model's title and path. State and navigation both go
 * through setUiState and navigate from the base view model.
 */
package com.sylemex.features.channels

import androidx.lifecycle.viewModelScope
import app.ui.state.BaseViewModel
import app.ui.state.Route
import app.ui.state.ResultHandlersKt.handleResult
import com.sylemex.features.channels.list.ChannelItemUIModel
import com.sylemex.features.channels.usecase.LoadChannelList
import kotlinx.coroutines.launch

class ChannelListViewModel(
    private val loadChannelList: LoadChannelList
) : BaseViewModel<ChannelListUiState, ChannelListAction>() {

    /**
     * Runs in viewModelScope, so an unfinished load is cancelled when the view model is cleared;
     * the use case does the IO dispatching itself.
     */
    private fun loadChannelList() {
        viewModelScope.launch {

            val result = loadChannelList.execute(LoadChannelList.Params)

            handleResult(result,
                {
                    // Each channel becomes one item model, keeping the list's order and size.
                    val modelList = it.channels.map { channel -> ChannelItemUIModel(channel) }

                    setUiState(ChannelListUiState.Loaded(modelList))
                },
                {
                    setUiState(ChannelListUiState.Error.INSTANCE)
                }
            )
        }
    }

    fun handleEvent(event: ChannelListAction) {
        when (event) {
            is ChannelListAction.Refresh -> {
                // Loading is set before the load starts, so the screen shows it until Loaded or
                // Error replaces it.
                setUiState(ChannelListUiState.Loading.INSTANCE)
                loadChannelList()
            }
            is ChannelListAction.ChannelSelected -> {
                navigate(
                    Route.TopicListRoute(
                        event.model.title,
                        event.model.path
                    )
                )
            }
        }
    }
}
