/*
 * Reads favourites from the repository on the IO dispatcher and wraps them in a Success result
 * after mapping each one to FavouriteTopicItem. The params object carries no data.
 */
package com.sylemex.features.favourites.usecase

import app.repository.SozlukRepository
import app.repository.Result as SozlukRepositoryResult
import app.ui.state.Result
import com.sylemex.features.favourites.adapter.FavouriteTopicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFavouritesUseCase(private val repository: SozlukRepository) {

    object LoadFavouritesParams

    class LoadFavouritesResult(val topics: List<FavouriteTopicItem>)

    suspend fun execute(params: LoadFavouritesParams): Result<LoadFavouritesResult> =
        withContext(Dispatchers.IO) {
            val result = repository.getFavourites()

            /**
             * Both repository outcomes handled here give Success. Empty becomes an empty topic
             * list, which the view model then shows as its Empty state.
             */
            when (result) {
                is SozlukRepositoryResult.Empty -> {
                    return@withContext Result.Success(LoadFavouritesResult(emptyList()))
                }

                is SozlukRepositoryResult.Success -> {
                    return@withContext Result.Success(
                        LoadFavouritesResult(result.value.map(::FavouriteTopicItem))
                    )
                }
            }
        }
}
