/*
 * Declares the data operations over the dictionary site and the local favourites in coroutine
 * form. The trailing Continuation receives the outcome, and the Object return is either that value
 * or the coroutine suspension marker. Every outcome comes wrapped in Result, so callers check for
 * Success or Empty.
 */
package app.repository;

import com.sylemex.repository.model.AuthorEntriesResult;
import com.sylemex.repository.model.Channel;
import com.sylemex.repository.model.EntriesResult;
import com.sylemex.repository.model.FavouriteTopic;
import com.sylemex.repository.model.SearchResult;
import com.sylemex.repository.model.TitleIdPair;
import com.sylemex.repository.model.TopicPage;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SozlukRepository {

    Object getTopicPage(String path, int page, Continuation<? super Result<TopicPage>> continuation);

    Object getEntry(String id, Continuation<? super Result<EntriesResult>> continuation);

    Object getUserEntries(String user, int page, Continuation<? super Result<AuthorEntriesResult>> continuation);

    Object getTodayTopics(int page, Continuation<? super Result<TopicPage>> continuation);

    Object getChannels(Continuation<? super Result<? extends List<Channel>>> continuation);

    Object getDebe(Continuation<? super Result<? extends List<TitleIdPair>>> continuation);

    Object getFavouriteEntries(String user, int page, Continuation<? super Result<AuthorEntriesResult>> continuation);

    /**
     * The filter argument is a TopicFilter mode, and its NONE case carries a null value.
     */
    Object getPathPage(String path, int page, TopicFilter filter, Continuation<? super Result<EntriesResult>> continuation);

    Object searchAutocomplete(String query, Continuation<? super Result<? extends List<SearchResult>>> continuation);

    Object getFavourites(Continuation<? super Result<? extends List<FavouriteTopic>>> continuation);

    /**
     * Adding and removing each yield a Result holding a list of favourites rather than a bare
     * status.
     */
    Object addFavourite(FavouriteTopic favouriteTopic, Continuation<? super Result<? extends List<FavouriteTopic>>> continuation);

    Object removeFavourite(FavouriteTopic favouriteTopic, Continuation<? super Result<? extends List<FavouriteTopic>>> continuation);

}
