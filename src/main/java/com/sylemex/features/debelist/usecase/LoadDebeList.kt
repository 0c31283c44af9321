/*
 * Loads the debe list from the repository on the IO dispatcher. It maps the repository result into
 * the UI result type, so a success carries the items and an empty repository answer becomes a
 * failure with an empty error.
 */
package com.sylemex.features.debelist.usecase

import app.repository.SozlukRepository
import app.ui.state.Result
import app.ui.state.UiError
import com.sylemex.repository.model.TitleIdPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDebeList(private val repository: SozlukRepository) {

    suspend fun execute(input: LoadDebeListInput): Result<LoadDebeListResult> = withContext(Dispatchers.IO) {
        when (val result = repository.getDebe()) {
            is app.repository.Result.Success -> Result.Success(LoadDebeListResult(result.value))
            is app.repository.Result.Empty -> Result.Failure(UiError.empty())
        }
    }

    class LoadDebeListResult(val debeItems: List<TitleIdPair>)

    object LoadDebeListInput
}
