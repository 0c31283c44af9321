/*
 * Runs CheckFavourite over a repository proxy that answers every call with one fixed stored
 * result. It blocks on the suspend execute through runBlocking and reads the favourite flag from
 * the Success it returns. The cases show that a path match wins whatever the title, that a title
 * counts only when the path is empty, that two empty values never match, and that an Empty store
 * means not a favourite.
 */
package com.sylemex.features.entrylist.usecase;

import static org.junit.Assert.assertEquals;

import app.repository.Result;
import app.repository.SozlukRepository;

import com.sylemex.repository.model.FavouriteTopic;

import java.lang.reflect.Proxy;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

/** Rule: a topic is a favourite when its path matches a stored link, else (no path) when its title matches. */
public class CheckFavouriteTest {

    private static boolean check(Result<?> stored, String title, String path) throws InterruptedException {
        SozlukRepository repository = (SozlukRepository) Proxy.newProxyInstance(CheckFavouriteTest.class.getClassLoader(),
                new Class<?>[] {SozlukRepository.class}, (proxy, method, args) -> stored);
        CheckFavourite.CheckFavouriteInput input = new CheckFavourite.CheckFavouriteInput(title, path, null);
        // execute is a suspend function, so from Java it takes a continuation as its last
        // argument; runBlocking supplies c and returns the finished value.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new CheckFavourite(repository).execute(input, c));
        // The use case returns app.ui.state.Result, a different type from the repository's
        // app.repository.Result imported above, hence the full name.
        return ((CheckFavourite.CheckFavouriteResult) ((app.ui.state.Result.Success<?>) result).getValue()).getFavourite();
    }

    @Test
    public void matchesByLinkElseByTitle() throws Exception {
        Result<?> stored = new Result.Success<>(List.of(new FavouriteTopic("kedi besleme", "kedi-besleme--7101", null),
                new FavouriteTopic("sabah kahvesi", "sabah-kahvesi--7102", "109")));
        assertEquals(true, check(stored, "başka", "kedi-besleme--7101"));
        // The title matches a stored topic but the path does not. A given path is checked alone,
        // so the result is false.
        assertEquals(false, check(stored, "kedi besleme", "kedi-besleme--1"));
        assertEquals(true, check(stored, "sabah kahvesi", ""));
        // Empty title and path must not match the stored topics.
        assertEquals(false, check(stored, "", ""));
        assertEquals(false, check(Result.Empty.instance, "kedi besleme", "kedi-besleme--7101"));
    }
}
