/*
 * Runs LoadTopics against a proxy SozlukRepository that logs each call and returns whatever answer
 * holds. The suspend execute call is driven from Java with runBlocking. The tests check which
 * repository method each path reaches, and that an Empty repository result becomes a Failure.
 */
package com.sylemex.features.topiclist.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.repository.SozlukRepository;
import app.ui.state.Result;

import com.sylemex.repository.model.Topic;
import com.sylemex.repository.model.TopicPage;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadTopicsTest {
    /**
     * Each entry is the method name plus its arguments, such as "getTopicPage[basliklar/gundem,
     * 2]".
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Returned for any method; each test sets it before calling load.
     */
    private Object answer;
    private final SozlukRepository repository = (SozlukRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SozlukRepository.class}, (proxy, method, args) -> {
                // Drops the last argument, the Continuation that a Kotlin suspend function
                // receives from Java, so only the real arguments are logged.
                calls.add(method.getName() + Arrays.asList(args).subList(0, args.length - 1));
                return answer;
            });

    /**
     * The lambda is runBlocking's suspend block seen from Java, with the scope and continuation as
     * parameters; the continuation is passed on to execute.
     */
    private Result<LoadTopics.TopicsResult> load(String path, int page) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new LoadTopics(repository).execute(new LoadTopics.TopicRequest(path, page), continuation));
    }

    @Test
    public void todayPathGoesToTodayTopicsAndOtherPathsToTopicPage() throws Exception {
        // The repository's result type is app.repository.Result, while LoadTopics returns
        // app.ui.state.Result; the two are easy to confuse.
        answer = new app.repository.Result.Success<>(new TopicPage(List.of(new Topic("kedi", "8", "kedi--1")), 2));
        LoadTopics.TopicsResult today = ((Result.Success<LoadTopics.TopicsResult>) load("basliklar/bugun", 2)).getValue();
        load("basliklar/gundem", 2);
        load("/basliklar/kanal/spor", 1);
        // Only "basliklar/bugun" reaches getTodayTopics, and only with the page. Other paths, a
        // leading slash included, go to getTopicPage unchanged.
        assertEquals(List.of("getTodayTopics[2]", "getTopicPage[basliklar/gundem, 2]", "getTopicPage[/basliklar/kanal/spor, 1]"), calls);
        // The returned page comes from the repository's TopicPage, 2 here.
        assertEquals(2, today.getPage());
        assertEquals("kedi", today.getTopics().get(0).getTitle());
    }

    @Test
    public void emptyRepositoryResultIsAFailure() throws Exception {
        answer = app.repository.Result.Empty.instance;
        // An Empty repository result maps to a Failure in the use case.
        assertTrue(load("basliklar/gundem", 1) instanceof Result.Failure);
    }
}
