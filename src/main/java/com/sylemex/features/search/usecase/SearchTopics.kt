/*
 * Runs the repository's autocomplete search for the query on the IO dispatcher and maps the
 * outcome to a use-case result. A repository Success becomes a Success that wraps the returned
 * SearchResult list, and Empty becomes a Failure carrying UiError.empty().
 */
package com.sylemex.features.search.usecase

import app.repository.SozlukRepository
import app.repository.Result as RepositoryResult
import app.ui.state.UiError
import app.ui.state.Result as UseCaseResult
import com.sylemex.repository.model.SearchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchTopics(private val repository: SozlukRepository) {

    class Params(val query: String)
    class Result(val results: List<SearchResult>)

    suspend fun execute(params: Params) = withContext(Dispatchers.IO) {
        return@withContext when (val result = repository.searchAutocomplete(params.query)) {
            is RepositoryResult.Success -> UseCaseResult.Success(Result(result.value))
            is RepositoryResult.Empty -> UseCaseResult.Failure(UiError.empty())
        }
    }

}
