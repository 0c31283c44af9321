/*
 * Fetches one page of topics on the IO dispatcher and turns the repository's result into the
 * UI-layer Result. A success carries the topics together with the page number the repository
 * reports, and an empty result becomes a failure holding the empty error.
 */
package com.sylemex.features.topiclist.usecase

import app.repository.SozlukRepository
import app.ui.state.Result
import com.sylemex.repository.model.Topic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTopics(private val repository: SozlukRepository) {

    suspend fun execute(request: TopicRequest): Result<TopicsResult> =
        withContext(Dispatchers.IO) {
            // Only the exact path "basliklar/bugun" goes to the today-topics call, which takes
            // just the page. Every other path, even one that differs only by a trailing slash,
            // goes to the generic page lookup.
            when (val result =
                if (request.path == "basliklar/bugun")
                    repository.getTodayTopics(request.page)
                else
                    repository.getTopicPage(request.path, request.page)) {
                is app.repository.Result.Success -> app.ui.state.Result.Success(
                    TopicsResult(
                        result.value.topics,
                        result.value.currentPage
                    )
                )
                is app.repository.Result.Empty -> app.ui.state.Result.Failure(
                    app.ui.state.UiError.empty()
                )
            }
        }

    class TopicRequest(
        val path: String,
        val page: Int
    )

    /**
     * page is filled from the repository's currentPage, not from the request.
     */
    class TopicsResult(
        val topics: List<Topic>,
        val page: Int
    )
}
