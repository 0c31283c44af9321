/*
 * Fetches one page of an author's favourite entries from the repository on the IO dispatcher and
 * converts the repository result into the UI Result type. Success becomes AuthorFavouritesResult;
 * Empty becomes a Failure with UiError.empty(), so an empty page reaches callers as an error.
 */
package com.sylemex.features.author.usecase

import app.repository.SozlukRepository
import app.ui.state.Result
import app.ui.state.UiError
import com.sylemex.repository.model.EntryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAuthorFavourites(private val repository: SozlukRepository) {

    /* Request
    The request to fetch favourite entries of author
     */

    class AuthorRequest(val author: String, val page: Int)

    /* Result
    Result of entries
     */

    class AuthorFavouritesResult(
            val entries: List<EntryModel>,
            val page: Int,
    )

    /* Logic
    Execute entry fetching business logic
     */

    suspend fun execute(request: AuthorRequest): Result<AuthorFavouritesResult> {
        return withContext(Dispatchers.IO) {
            val repoResult = repository.getFavouriteEntries(request.author, request.page)
            when (repoResult) {
                is app.repository.Result.Success -> {
                    // The page number comes from the repository's response, not from the request.
                    val result = AuthorFavouritesResult(repoResult.value.entries, repoResult.value.page)
                    Result.Success(result)
                }
                is app.repository.Result.Empty -> Result.Failure(UiError.empty())
            }
        }
    }

}
