/*
 * Fetches one page of an author's entries from the repository on the IO dispatcher and maps the
 * repository result into the UI Result type. Success becomes AuthorEntriesResult; Empty becomes a
 * Failure with UiError.empty(), so callers see an empty page as an error state.
 */
package com.sylemex.features.author.usecase

import app.repository.SozlukRepository
import app.ui.state.Result
import app.ui.state.UiError
import com.sylemex.repository.model.EntryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAuthorEntries(private val repository: SozlukRepository) {

    /* Request
    The request to fetch entries of author
     */

    class AuthorRequest(val author: String, val page: Int)

    /* Result
    Result of entries
     */

    class AuthorEntriesResult(
            val entries: List<EntryModel>,
            val page: Int,
    )

    /* Logic
    Execute entry fetching business logic
     */

    suspend fun execute(request: AuthorRequest): Result<AuthorEntriesResult> {
        return withContext(Dispatchers.IO) {
            val repoResult = repository.getUserEntries(request.author, request.page)
            when (repoResult) {
                is app.repository.Result.Success -> {
                    // The page number comes from the repository's response, not from the request.
                    val result = AuthorEntriesResult(repoResult.value.entries, repoResult.value.page)
                    Result.Success(result)
                }
                is app.repository.Result.Empty -> Result.Failure(UiError.empty())
            }
        }
    }

}
