/*
 * Removes one favourite topic on the IO dispatcher: it rebuilds a FavouriteTopic from the caller's
 * title, path and id and passes it to the repository.
 */
package com.sylemex.features.entrylist.usecase

import app.repository.SozlukRepository
import app.ui.state.Result
import com.sylemex.repository.model.FavouriteTopic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveFavourite(private val repository: SozlukRepository) {

    object Done

    class FavouriteTopicInput(
        val title: String,
        val path: String?,
        val id: String?
    )

    suspend fun execute(input: FavouriteTopicInput): Result<Done> = withContext(Dispatchers.IO) {
        val model = FavouriteTopic(input.title, input.path, input.id)
        repository.removeFavourite(model)

        /**
         * Success is returned whatever removeFavourite does, and any exception it throws
         * propagates instead.
         */
        return@withContext Result.Success(Done)
    }
}
