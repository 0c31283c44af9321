/*
 * Fetches a single entry by id on the IO dispatcher. It returns the entry in the same page shape
 * that LoadEntries uses: title, path, page, page count and entry list. An empty repository answer
 * becomes a failure with an empty error.
 */
package com.sylemex.features.entrylist.usecase

import app.repository.SozlukRepository
import app.ui.state.Result
import app.ui.state.UiError
import com.sylemex.repository.model.Entry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSingleEntry(private val repository: SozlukRepository) {

    suspend fun execute(input: LoadSingleEntryInput): Result<LoadSingleEntryResult> = withContext(Dispatchers.IO) {
        // The repository answer for one entry also carries paging fields. currentPage is copied
        // into page, matching the naming in LoadEntriesResult.
        return@withContext when (val result = repository.getEntry(input.id)) {
            is app.repository.Result.Success -> {
                val entry = result.value
                Result.Success(
                    LoadSingleEntryResult(
                        entry.title,
                        entry.path,
                        entry.currentPage,
                        entry.pageCount,
                        entry.entries
                    )
                )
            }
            is app.repository.Result.Empty -> Result.Failure(UiError.empty())
        }
    }

    class LoadSingleEntryInput(val id: String)

    class LoadSingleEntryResult(
        val title: String,
        val path: String,
        val page: Int,
        val pageCount: Int,
        val entries: List<Entry>
    )
}
