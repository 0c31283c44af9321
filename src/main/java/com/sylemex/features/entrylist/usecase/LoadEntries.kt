/*
 * Fetches one page of entries for a link on the IO dispatcher, with the list mode first mapped to
 * a repository filter. A successful page is copied field by field into LoadEntriesResult, with
 * currentPage becoming page. An empty repository answer becomes a failure with an empty error.
 */
package com.sylemex.features.entrylist.usecase

import app.repository.SozlukRepository
import app.ui.state.Result
import app.ui.state.UiError
import com.sylemex.features.entrylist.EntryListMode
import com.sylemex.repository.model.Entry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadEntries(private val repository: SozlukRepository) {

    suspend fun execute(input: LoadEntriesInput): Result<LoadEntriesResult> = withContext(Dispatchers.IO) {
        when (val result =
            repository.getPathPage(input.link, input.page, EntryListModeMapperKt.toFilter(input.mode))) {
            is app.repository.Result.Success -> {
                val entryList = result.value
                Result.Success(
                    LoadEntriesResult(
                        entryList.title,
                        entryList.path,
                        entryList.currentPage,
                        entryList.pageCount,
                        entryList.entries
                    )
                )
            }
            is app.repository.Result.Empty -> Result.Failure(UiError.empty())
        }
    }

    /**
     * page is passed to the repository unchanged, so any page numbering rule is decided there.
     */
    class LoadEntriesInput(val link: String, val page: Int, val mode: EntryListMode)

    class LoadEntriesResult(
        val title: String,
        val path: String,
        val page: Int,
        val pageCount: Int,
        val entries: List<Entry>
    )
}
