/*
 * Loads channels from the repository on the IO dispatcher and maps the repository result to the UI
 * result type. A value becomes a success holding the channel list, and an Empty result becomes a
 * failure carrying the empty error.
 */
package com.sylemex.features.channels.usecase

import app.repository.SozlukRepository
import app.ui.state.UiError
import app.ui.state.Result as UiResult
import com.sylemex.repository.model.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadChannelList(
    private val repository: SozlukRepository
) {

    /**
     * Params has no fields; callers pass the object itself.
     */
    object Params

    suspend fun execute(params: Params): UiResult<Result> {

        return withContext(Dispatchers.IO) {
            return@withContext when (val result = repository.getChannels()) {
                is app.repository.Result.Success -> {
                    UiResult.Success(Result(result.value))
                }
                is app.repository.Result.Empty -> {
                    UiResult.Failure(UiError.empty())
                }
            }
        }
    }

    class Result(val channels: List<Channel>)
}
