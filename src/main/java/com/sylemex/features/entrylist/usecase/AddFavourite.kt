/*
 * Marks a topic as a favourite. The input's title, path and id become a FavouriteTopic, the
 * repository adds it on the IO dispatcher, and a payload-free success is returned.
 */
package com.sylemex.features.entrylist.usecase

import app.repository.SozlukRepository
import app.ui.state.Result
import com.sylemex.repository.model.FavouriteTopic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddFavourite(private val repository: SozlukRepository) {

    suspend fun execute(input: AddFavouriteInput): Result<AddFavouriteResult> = withContext(Dispatchers.IO) {
        val topic = FavouriteTopic(input.title, input.path, input.id)
        repository.addFavourite(topic)
        Result.Success(AddFavouriteResult)
    }

    class AddFavouriteInput(val title: String, val path: String?, val id: String?)

    object AddFavouriteResult
}
