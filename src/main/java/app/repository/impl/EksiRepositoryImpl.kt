/*
 * Adapts remote HTML pages and a local favourites store to the repository contract, turning each
 * call into a Result. Each remote method fetches raw page content through the service, hands it to
 * the matching parser, and wraps the parsed model in Result.Success. Paged models also carry the
 * requested page number. Favourite operations go straight to the store and return whatever list it
 * gives back. Any exception from fetching, parsing or the store is caught and turned into the
 * shared empty Result, so callers cannot tell one kind of failure from another.
 */
package app.repository.impl

import app.repository.Result
import app.repository.SozlukRepository
import app.repository.TopicFilter
import app.repository.remote.parser.ChannelParser
import app.repository.remote.parser.EntryPageParser
import app.repository.remote.parser.TopicPageParser
import app.repository.remote.parser.AuthorEntriesParser
import app.repository.remote.parser.DebeParser
import com.sylemex.repository.model.AuthorEntriesResult
import com.sylemex.repository.model.Channel
import com.sylemex.repository.model.EntriesResult
import com.sylemex.repository.model.FavouriteTopic
import com.sylemex.repository.model.SearchResult
import com.sylemex.repository.model.TitleIdPair
import com.sylemex.repository.model.TopicPage

/**
 * Sozluk Repository implementation.
 * Handles the remote data source and the favourites store, parses the responses
 * and returns the appropriate result
 */
class EksiRepositoryImpl(
    private val service: SozlukService = ApiClient.provideService(),
    private val favouritesStore: FavouritesStore
) : SozlukRepository {

    /**
     * The page number in TopicPage is the argument passed in, not a value read from the HTML.
     */
    override suspend fun getTopicPage(path: String, page: Int): Result<TopicPage> {
        return try {
            val pageHtml = service.fetchPage(path, page)
            Result.Success(TopicPage(TopicPageParser.parseTopics(pageHtml), page))
        } catch (e: Exception) {
            empty()
        }
    }

    override suspend fun getEntry(entryId: String): Result<EntriesResult> {
        return try {
            val pageHtml = service.fetchEntry(entryId)
            Result.Success(EntryPageParser.parsePage(pageHtml))
        } catch (e: Exception) {
            empty()
        }
    }

    /**
     * Both branches feed EntryPageParser, so a topic page and a search response must share a
     * layout the parser can read.
     */
    override suspend fun getPathPage(path: String, page: Int, filter: TopicFilter): Result<EntriesResult> {
        return try {
            // Paths containing "--" are topic pages; anything else is resolved through the topic search
            val pageHtmlResponse = if (path.contains("--")) {
                // Only this branch sends the page and filter. For example, "some-topic--123" with
                // page 2 goes here, while "some topic" goes to searchTopics and ignores both page
                // and filter.
                service.fetchPathPage(path, page, filter.value)
            } else {
                service.searchTopics(path)
            }

            Result.Success(EntryPageParser.parsePage(pageHtmlResponse))
        } catch (e: Exception) {
            empty()
        }
    }

    override suspend fun getUserEntries(nick: String, page: Int): Result<AuthorEntriesResult> {
        return try {
            // User entries and favourite entries both go through AuthorEntriesParser, and both
            // results are tagged with the requested page.
            val userEntriesHtmlResponse = service.fetchUserEntries(nick, page)
            Result.Success(
                AuthorEntriesResult(
                    AuthorEntriesParser.parseEntries(userEntriesHtmlResponse),
                    page
                )
            )
        } catch (e: Exception) {
            empty()
        }
    }

    override suspend fun getTodayTopics(page: Int): Result<TopicPage> {
        return try {
            val todaysPageHtml = service.fetchTodayTopics(page)
            Result.Success(TopicPage(TopicPageParser.parseTopics(todaysPageHtml), page))
        } catch (e: Exception) {
            empty()
        }
    }

    override suspend fun getChannels(): Result<List<Channel>> {
        return try {
            val channelsHtml = service.fetchChannels()
            Result.Success(ChannelParser.parseChannels(channelsHtml))
        } catch (e: Exception) {
            empty()
        }
    }

    override suspend fun getDebe(): Result<List<TitleIdPair>> {
        return try {
            val debeResultsHtml = service.fetchDebe()
            Result.Success(DebeParser.parseTopicList(debeResultsHtml))
        } catch (e: Exception) {
            empty()
        }
    }

    override suspend fun getFavouriteEntries(nick: String, page: Int): Result<AuthorEntriesResult> {
        return try {
            // Same flow as getUserEntries, using the favourites endpoint for the given nick.
            val response = service.fetchFavouriteEntries(nick, page)
            Result.Success(
                AuthorEntriesResult(
                    AuthorEntriesParser.parseEntries(response),
                    page
                )
            )
        } catch (e: Exception) {
            empty()
        }
    }

    override suspend fun getFavourites(): Result<List<FavouriteTopic>> {
        return try {
            // The store's list is passed through unchanged. A failing store yields Empty rather
            // than an empty list.
            Result.Success(favouritesStore.getFavourites())
        } catch (e: Exception) {
            empty()
        }
    }

    override suspend fun addFavourite(topic: FavouriteTopic): Result<List<FavouriteTopic>> {
        return try {
            // Returns the list the store reports after adding. If the store throws, the caller
            // gets Empty and no list at all.
            Result.Success(favouritesStore.addFavourite(topic))
        } catch (e: Exception) {
            empty()
        }
    }

    override suspend fun removeFavourite(topic: FavouriteTopic): Result<List<FavouriteTopic>> {
        return try {
            // Mirrors addFavourite, returning the store's list after the removal.
            Result.Success(favouritesStore.removeFavourite(topic))
        } catch (e: Exception) {
            empty()
        }
    }

    override suspend fun searchAutocomplete(query: String): Result<List<SearchResult>> {
        return try {
            val response = service.searchAutocomplete(query)
            // Each title becomes a SearchResult paired with a copy whose spaces are replaced by
            // plus signs, so "kotlin coroutines" becomes "kotlin+coroutines". This return exits
            // the function from inside try.
            return Result.Success(response.titles.map { SearchResult(it, it.replace(" ", "+")) })
        } catch (e: Exception) {
            empty()
        }
    }

    // Result.Empty is one raw instance that stands for an empty Result of any type.
    @Suppress("UNCHECKED_CAST")
    private fun <T> empty(): Result<T> = Result.Empty.instance as Result<T>
}
