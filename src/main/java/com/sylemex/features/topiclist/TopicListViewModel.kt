/*
 * Holds the topics loaded so far and the current page for one channel, and turns TopicListEvent
 * values into loads or navigation. OpenChannel and Reload reset to page 1, and LoadNextPage
 * requests the page after the stored one. Each load runs in viewModelScope, merges new topics into
 * the list and publishes a copy as Loaded, or publishes Error.
 */
package com.sylemex.features.topiclist

import androidx.lifecycle.viewModelScope
import app.ui.state.BaseViewModel
import app.ui.state.Route
import app.ui.state.ResultHandlersKt.handleResult
import com.sylemex.features.entrylist.EntryListMode
import com.sylemex.features.topiclist.items.TopicItem
import com.sylemex.features.topiclist.usecase.LoadTopics
import kotlinx.coroutines.launch

class TopicListViewModel(private val loadTopics: LoadTopics) :
    BaseViewModel<TopicListState, TopicListEvent>() {

    private val topics = arrayListOf<TopicItem>()
    private var page = 1
    /**
     * Set only by OpenChannel, which must arrive before LoadNextPage or Reload.
     */
    private lateinit var channelPath: String

    // Appends the new topics, keeping only the first topic for each id.
    private fun mergeTopics(list: List<TopicItem>) {
        topics.addAll(list)

        // Example: existing [a, b] plus new [b, c] becomes [a, b, c]. Because the list is rebuilt
        // in order, topics keep their original positions.
        topics.distinctBy(TopicItem::getId)
            .let {
                topics.clear()
                topics.addAll(it)
            }
    }

    private fun loadTopics(page: Int) {
        viewModelScope.launch {
            val result = loadTopics.execute(LoadTopics.TopicRequest(channelPath, page))

            // On success, stores the page the response reports, not the one requested, so the next
            // LoadNextPage counts from it.
            handleResult(result, { output ->
                this@TopicListViewModel.page = output.page

                output.topics
                    .map { TopicItem(it.title, it.entryCount, it.id) }
                    .apply(::mergeTopics)

                // Publishes a copy, so later merges do not change a list the UI already holds.
                setUiState(TopicListState.Loaded(topics.toList()))
            }, {
                // A failed load leaves both topics and page unchanged.
                setUiState(TopicListState.Error.INSTANCE)
            })
        }
    }

    fun handleEvent(event: TopicListEvent) {
        when (event) {
            is TopicListEvent.OpenChannel -> {
                // Switching channels discards the previous channel's topics.
                channelPath = event.channelPath
                topics.clear()
                page = 1
                loadTopics(1)
            }

            is TopicListEvent.TopicSelected -> {
                // Opens the topic's entries in POPULAR mode, passing its title and id.
                navigate(Route.EntryListModeRoute(event.model.title, event.model.id, EntryListMode.POPULAR))
            }

            is TopicListEvent.LoadNextPage -> {
                // Asks for one page past the stored value, which a successful load sets from the
                // response's page.
                loadTopics(page = page + 1)
            }

            is TopicListEvent.Reload -> {
                // Keeps the current channel path and reloads it from the start.
                topics.clear()
                page = 1
                loadTopics(1)
            }
        }
    }
}
