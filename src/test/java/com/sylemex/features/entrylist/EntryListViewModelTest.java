/*
 * Tests EntryListViewModel with its use cases all built over one SozlukRepository proxy.
 * getPathPage calls are logged as "path page filter" and answered with a three-page result for the
 * requested page, or with Empty once after failNext is set. Every other repository call is logged
 * in otherCalls and answered Empty. The paging test observes every state except Loading and
 * Favourite and uses send for each event: it either waits for a new observed state and checks the
 * last logged request, or, for a null request, checks that no load began.
 */
package com.sylemex.features.entrylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.analytics.AnalyticsTracker;
import app.repository.Result;
import app.repository.SozlukRepository;
import app.repository.TopicFilter;

import com.sylemex.TestSite;
import com.sylemex.features.entrylist.usecase.AddFavourite;
import com.sylemex.features.entrylist.usecase.CheckFavourite;
import com.sylemex.features.entrylist.usecase.LoadEntries;
import com.sylemex.features.entrylist.usecase.LoadSingleEntry;
import com.sylemex.features.entrylist.usecase.RemoveFavourite;
import com.sylemex.repository.model.EntriesResult;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules: paging stays inside 1..pageCount, a mode restarts at page 1 with its filter, refresh replays a
 * failed load, an empty id ends in Error and asks neither the site nor the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryListViewModelTest {
    /**
     * One string per getPathPage call, such as "t--1 2 popular", in call order.
     */
    private final List<String> requests = new ArrayList<>();
    private final List<String> otherCalls = new ArrayList<>();
    private final List<EntryListState> contents = new ArrayList<>();
    /**
     * Set by the test thread and read and cleared inside the repository proxy, which the view
     * model may call from another thread.
     */
    private volatile boolean failNext;

    private final EntryListViewModel viewModel = viewModel((SozlukRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SozlukRepository.class}, (proxy, method, args) -> {
                // Every other method, such as the favourite lookups, is logged, so the empty-id
                // test can prove none was called.
                if (!method.getName().equals("getPathPage")) {
                    otherCalls.add(method.getName());
                    return Result.Empty.instance;
                }
                // args[0], args[1] and args[2] are the path, page and filter in the order
                // getPathPage receives them; a null filter value logs as "null".
                int page = (Integer) args[1];
                requests.add(args[0] + " " + page + " " + ((TopicFilter) args[2]).getValue());
                // Read then cleared, so exactly one request fails and the refresh that follows
                // gets a success.
                boolean fail = failNext;
                failNext = false;
                // Page count 3 bounds paging: an event that would leave 1..3 must start no
                // request.
                return fail ? Result.Empty.instance : new Result.Success<>(new EntriesResult("t", "t--1", page, 3, List.of()));
            }));

    private static EntryListViewModel viewModel(SozlukRepository repository) {
        AnalyticsTracker tracker = (AnalyticsTracker) Proxy.newProxyInstance(EntryListViewModelTest.class.getClassLoader(),
                new Class<?>[] {AnalyticsTracker.class}, (proxy, method, args) -> null);
        return new EntryListViewModel(new LoadEntries(repository), new LoadSingleEntry(repository), new CheckFavourite(repository),
                new AddFavourite(repository), new RemoveFavourite(repository), tracker);
    }

    @Test
    public void pagingStaysInsideThePagesModesRestartAndRefreshReplays() throws Exception {
        viewModel.getUiState().observeForever(state -> {
            // Only finished loads (Content or Error) are collected, so contents grows by one for
            // each answered request.
            if (!(state instanceof EntryListState.Loading || state instanceof EntryListState.Favourite)) {
                contents.add(state);
            }
        });
        send(new EntryListEvent.Load("t--1", EntryListMode.POPULAR, null, "t"), "t--1 1 popular");
        // Traced bounds: at page 1, first and previous send nothing; next goes to 2 and last to 3.
        // At 3, next and last send nothing, and previous goes back to 2.
        send(EntryListEvent.FirstPage.INSTANCE, null);
        send(EntryListEvent.PreviousPage.INSTANCE, null);
        send(EntryListEvent.NextPage.INSTANCE, "t--1 2 popular");
        send(EntryListEvent.LastPage.INSTANCE, "t--1 3 popular");
        send(EntryListEvent.NextPage.INSTANCE, null);
        send(EntryListEvent.LastPage.INSTANCE, null);
        send(EntryListEvent.PreviousPage.INSTANCE, "t--1 2 popular");
        // A mode change always restarts at page 1 with that mode's filter: ALL sends nice, TODAY
        // sends dailynice, and NONE sends a null filter value.
        send(new EntryListEvent.ModeChanged(EntryListMode.ALL), "t--1 1 nice");
        send(EntryListEvent.NextPage.INSTANCE, "t--1 2 nice");
        send(new EntryListEvent.ModeChanged(EntryListMode.TODAY), "t--1 1 dailynice");
        send(new EntryListEvent.ModeChanged(EntryListMode.NONE), "t--1 1 null");
        // The next load, from page 1 to 2, fails and must end in Error. Refresh then repeats the
        // same "t--1 2 null" request and settles on Content at page 2.
        failNext = true;
        send(EntryListEvent.NextPage.INSTANCE, "t--1 2 null");
        assertEquals(EntryListState.Error.INSTANCE, contents.get(contents.size() - 1));
        send(EntryListEvent.Refresh.INSTANCE, "t--1 2 null");
        assertEquals(2, ((EntryListState.Content) contents.get(contents.size() - 1)).getPage());
    }

    @Test
    public void anEmptyIdEndsInErrorAndAsksNothing() throws Exception {
        // Unlike the first test's Load, this one gives no path and an empty string in the third
        // argument.
        viewModel.onEvent(new EntryListEvent.Load(null, EntryListMode.POPULAR, "", null));
        // A fixed number of steps stands in for a wait, because this case sends no request whose
        // answer could be waited on.
        for (int i = 0; i < 10; i++) {
            TestSite.step();
        }
        assertEquals(EntryListState.Error.INSTANCE, viewModel.getUiState().getValue());
        assertEquals(List.of(), requests);
        assertEquals(List.of(), otherCalls);
    }

    /** Sends the event; a null request means none may start (a load shows Loading at once). */
    private void send(EntryListEvent event, String request) throws InterruptedException {
        // The count is taken before onEvent, so a state posted during the call still counts as
        // new.
        int count = contents.size();
        viewModel.onEvent(event);
        if (request == null) {
            assertFalse(viewModel.getUiState().getValue() instanceof EntryListState.Loading);
            return;
        }
        TestSite.waitFor(request, () -> contents.size() > count);
        // Only the last logged request is compared, so an answer to an earlier request cannot
        // satisfy the check.
        assertEquals(request, requests.get(requests.size() - 1));
    }
}
