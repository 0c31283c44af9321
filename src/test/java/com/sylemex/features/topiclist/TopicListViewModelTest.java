/*
 * Feeds TopicListViewModel a SozlukRepository built as a java.lang.reflect.Proxy, whose handler
 * answers every call from the page argument alone. Page 1 holds ids a--1 and b--2, and any other
 * page holds b--2 again plus c--3. Appending page 2 must therefore drop the repeated b--2, and
 * Reload must start again from page 1.
 */
package com.sylemex.features.topiclist;

import static org.junit.Assert.assertEquals;

import app.repository.Result;
import app.repository.SozlukRepository;

import com.sylemex.TestSite;
import com.sylemex.features.topiclist.items.TopicItem;
import com.sylemex.features.topiclist.usecase.LoadTopics;
import com.sylemex.repository.model.Topic;
import com.sylemex.repository.model.TopicPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicListViewModelTest {
    /**
     * Every page number the repository is asked for, in call order.
     */
    private final List<Integer> pages = new ArrayList<>();

    /**
     * Casts the state to Loaded, so it is only meaningful once a page has arrived.
     */
    private List<String> ids(TopicListViewModel viewModel) {
        List<String> ids = new ArrayList<>();
        for (TopicItem item : ((TopicListState.Loaded) viewModel.getUiState().getValue()).getItems()) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void nextPageIsAppendedWithoutRepeatsAndReloadStartsOver() throws Exception {
        SozlukRepository repository = (SozlukRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SozlukRepository.class}, (proxy, method, args) -> {
                    // The handler ignores which method was called and reads the page from the
                    // second argument.
                    int page = (Integer) args[1];
                    pages.add(page);
                    // Returning the value directly is taken by Kotlin as a suspend call that
                    // finished without suspending.
                    return new Result.Success<>(new TopicPage(page == 1
                            ? List.of(new Topic("a", "1", "a--1"), new Topic("b", "2", "b--2"))
                            : List.of(new Topic("b", "3", "b--2"), new Topic("c", "1", "c--3")), page));
                });
        TopicListViewModel viewModel = new TopicListViewModel(new LoadTopics(repository));
        viewModel.handleEvent(new TopicListEvent.OpenChannel("basliklar/gundem"));
        // Waits for both the request and a state, so the next-page event is not sent before page 1
        // is in.
        TestSite.waitFor("page 1", () -> pages.size() == 1 && viewModel.getUiState().getValue() != null);
        viewModel.handleEvent(TopicListEvent.LoadNextPage.INSTANCE);
        TestSite.waitFor("page 2", () -> ids(viewModel).size() == 3);
        assertEquals(List.of("a--1", "b--2", "c--3"), ids(viewModel));
        viewModel.handleEvent(TopicListEvent.Reload.INSTANCE);
        TestSite.waitFor("page 1 again", () -> ids(viewModel).size() == 2);
        // [1, 2, 1]: Reload asks for page 1 again instead of page 3.
        assertEquals(List.of(1, 2, 1), pages);
    }
}
