/*
 * Points the repository at a MockWebServer by replacing the sozluk.baseUrl system property before
 * the factory builds it, then restores the property after each test. Queued responses are served
 * in order, one per repository call. takeRequest returns the requests in the same order for
 * checking paths and headers. Suspend methods are called from Java through run.
 */
package app.repository.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.repository.RepositoryFactory;
import app.repository.Result;
import app.repository.SozlukRepository;
import app.repository.TopicFilter;

import com.sylemex.repository.model.EntriesResult;
import com.sylemex.repository.model.SearchResult;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules of the repository and its HTTP stack (base-URL setting, header, converters): errors -> Empty,
 * topic path vs ?q= search, autocomplete titles -> "+" paths.
 */
@RunWith(RobolectricTestRunner.class)
public class EksiRepositoryImplTest {
    /**
     * A minimal page with a title heading that links the topic. It is enough to yield an
     * EntriesResult when served with a success status.
     */
    private static final String PAGE = "<h1 id=\"title\"><a href=\"/kedi-besleme--1\">kedi besleme</a></h1>";
    private final MockWebServer server = new MockWebServer();
    /**
     * The property's value before the test, or null when it was unset. tearDown uses it to put
     * things back.
     */
    private String baseUrl;
    private SozlukRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        baseUrl = System.getProperty("sozluk.baseUrl");
        // Set before createRepository, so the repository built next talks to this server.
        System.setProperty("sozluk.baseUrl", server.url("/").toString());
        repository = RepositoryFactory.instance.createRepository(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Restores the old value, or removes the property when none was set, so later tests see
        // the original configuration.
        if (baseUrl != null) {
            System.setProperty("sozluk.baseUrl", baseUrl);
        } else {
            System.clearProperty("sozluk.baseUrl");
        }
        server.shutdown();
    }

    @Test
    public void httpErrorsAndUnreadablePagesGiveEmpty() throws Exception {
        // The 404 and 500 responses carry a readable page, so an Empty result here comes from the
        // status alone. The third response succeeds but has no title heading.
        server.enqueue(new MockResponse().setResponseCode(404).setBody(PAGE));
        server.enqueue(new MockResponse().setResponseCode(500).setBody(PAGE));
        server.enqueue(new MockResponse().setBody("<html><body>bakımdayız</body></html>"));
        // Three calls consume the three queued responses, one each.
        for (int i = 0; i < 3; i++) {
            assertSame(Result.Empty.instance, run(c -> repository.getPathPage("kedi-besleme--1", 1, TopicFilter.NONE, c)));
        }
    }

    @Test
    public void topicPathsSendPageAndFilterOtherPathsSearch() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        server.enqueue(new MockResponse().setBody(PAGE));
        Result<?> topic = run(c -> repository.getPathPage("kedi-besleme--1", 2, TopicFilter.TODAY, c));
        assertEquals("kedi-besleme--1", ((EntriesResult) ((Result.Success<?>) topic).getValue()).getPath());
        RecordedRequest request = server.takeRequest();
        // Page 2 is sent as p=2, and TopicFilter.TODAY as a=dailynice. The X-Requested-With header
        // is sent with the request.
        assertEquals("/kedi-besleme--1?p=2&a=dailynice", request.getPath());
        assertEquals("XMLHttpRequest", request.getHeader("X-Requested-With"));
        // This path is sent as a search query. The request carries only q=, and the page and
        // filter are dropped.
        run(c -> repository.getPathPage("kedi+besleme", 2, TopicFilter.TODAY, c));
        assertEquals("/?q=kedi+besleme", server.takeRequest().getPath());
    }

    @Test
    public void autocompleteTitlesBecomePlusJoinedPaths() throws Exception {
        // The response carries both Titles and Nicks. Only the title becomes a result, with its
        // space turned into '+' for the path.
        server.enqueue(new MockResponse().setBody("{\"Query\":\"ke\",\"Titles\":[\"kedi besleme\"],\"Nicks\":[\"kedici\"]}"));
        Result<?> result = run(c -> repository.searchAutocomplete("ke", c));
        assertEquals(List.of(new SearchResult("kedi besleme", "kedi+besleme")), ((Result.Success<?>) result).getValue());
        assertEquals("/autocomplete/query?q=ke", server.takeRequest().getPath());
    }

    /**
     * Runs a suspend repository method from Java. runBlocking supplies the continuation and blocks
     * until the call finishes, and its value is cast to Result.
     */
    private static Result<?> run(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        return (Result<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<Object>) c));
    }
}
