/*
 * Keeps the search history as one JSON array string in a private SharedPreferences file, read and
 * rewritten in full on every change. Each public method loads the list through readHistory, edits
 * that mutable copy, saves it with writeHistory and returns the same list, newest first.
 * Preferences and the Moshi adapter are both created lazily on first use.
 */
package com.sylemex.features.search.history;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryStore {
    private final Context appContext;
    private final Lazy moshiAdapter$delegate;
    private final Lazy preferences$delegate;

    public SearchHistoryStore(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.appContext = appContext;
        this.preferences$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0<SharedPreferences>() {
            @Override
            public final SharedPreferences invoke() {
                return appContext.getSharedPreferences("search_history", Context.MODE_PRIVATE);
            }
        });
        this.moshiAdapter$delegate = LazyKt.lazy(MoshiAdapterProvider.INSTANCE);
    }

    private final JsonAdapter<List<SearchHistoryItem>> getMoshiAdapter() {
        Object value = this.moshiAdapter$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-moshiAdapter>(...)");
        return (JsonAdapter<List<SearchHistoryItem>>) value;
    }

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    private final List<SearchHistoryItem> readHistory() throws IOException {
        String json = getPreferences().getString("history_items", null);
        // An absent key or an empty string both mean no history yet, giving a new empty list.
        if (json == null || json.length() == 0) {
            return new ArrayList<>();
        }
        List<SearchHistoryItem> list = getMoshiAdapter().fromJson(json);
        // A JSON literal null decodes to null and is treated as empty; the result is copied into a
        // mutable list so callers can insert and remove.
        return CollectionsKt.toMutableList(list == null ? CollectionsKt.emptyList() : list);
    }

    private final void writeHistory(List<SearchHistoryItem> list) {
        SharedPreferences preferences = this.getPreferences();
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putString("history_items", getMoshiAdapter().toJson(list));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following read sees the new list.
        editor.apply();
    }

    public final List<SearchHistoryItem> addToHistory(SearchHistoryItem item) throws IOException {
        Intrinsics.checkNotNullParameter(item, "item");
        List<SearchHistoryItem> history = readHistory();
        // Removing an equal entry before inserting at index 0 moves a repeated search to the top
        // instead of duplicating it: with history [B, A], adding A gives [A, B].
        history.remove(item);
        history.add(0, item);
        writeHistory(history);
        return history;
    }

    public final List<SearchHistoryItem> getHistory() throws IOException {
        return readHistory();
    }

    public final List<SearchHistoryItem> removeFromHistory(SearchHistoryItem item) throws IOException {
        Intrinsics.checkNotNullParameter(item, "item");
        List<SearchHistoryItem> history = readHistory();
        // An item not in the list leaves it unchanged, but the list is still written back.
        history.remove(item);
        writeHistory(history);
        return history;
    }
}
