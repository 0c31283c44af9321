/*
 * Reports whether a topic is already among the stored favourites, reading the list on the IO
 * dispatcher. An empty repository answer counts as not favourited, not as an error.
 */
package com.sylemex.features.entrylist.usecase

import app.repository.SozlukRepository
import app.ui.state.Result
import com.sylemex.repository.model.FavouriteTopic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckFavourite(private val repository: SozlukRepository) {

    suspend fun execute(input: CheckFavouriteInput): Result<CheckFavouriteResult> = withContext(Dispatchers.IO) {
        return@withContext when (val result = repository.getFavourites()) {
            is app.repository.Result.Success -> {
                val topicToCheck = FavouriteTopic(input.title, input.path, input.id)
                // Match by link when present, otherwise fall back to the title
                val isFavourited = result.value.any {
                    when {
                        // With no link, a null or empty title never matches; otherwise the titles
                        // must be equal. With a link, only links are compared, so a favourite with
                        // the same title but a different link gives false.
                        topicToCheck.link.isNullOrEmpty() -> if (topicToCheck.title.isNullOrEmpty()) false else topicToCheck.title == it.title
                        else -> topicToCheck.link == it.link
                    }
                }
                Result.Success(CheckFavouriteResult(isFavourited))
            }
            is app.repository.Result.Empty -> Result.Success(CheckFavouriteResult(false))
        }
    }

    class CheckFavouriteInput(val title: String, val path: String?, val id: String?)

    class CheckFavouriteResult(val favourite: Boolean)
}
