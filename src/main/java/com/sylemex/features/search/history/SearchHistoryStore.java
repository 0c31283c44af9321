package com.sylemex.features.search.history;

import android.content.Context;
import android.content.SharedPreferences;

import e.c.a.f_2;

import h.g_2;
import h.h_2;
import h.t.j_2;
import h.y.c.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps search history as one JSON string under "history_items", newest entry first.
 */
public final class SearchHistoryStore {
    private final Context appContext;
    private final g_2 moshiAdapter$delegate;
    private final g_2 preferences$delegate;

    public SearchHistoryStore(Context appContext) {
        l_2.e(appContext, "appContext");
        this.appContext = appContext;
        this.preferences$delegate = h_2.a(new h.y.b.a<SharedPreferences>() {
            @Override
            public final SharedPreferences e() {
                return appContext.getSharedPreferences("search_history", 0);
            }
        });
        this.moshiAdapter$delegate = h_2.a(MoshiAdapterProvider.INSTANCE);
    }

    private final f_2<List<SearchHistoryItem>> getMoshiAdapter() {
        Object value = this.moshiAdapter$delegate.getValue();
        l_2.d(value, "<get-moshiAdapter>(...)");
        return (f_2<List<SearchHistoryItem>>) value;
    }

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    private final List<SearchHistoryItem> readHistory() {
        String string = getPreferences().getString("history_items", null);
        // No saved value, or an empty one, means no history yet rather than an error.
        if (string == null || string.length() == 0) {
            return new ArrayList<>();
        }
        List<SearchHistoryItem> list = (List<SearchHistoryItem>) getMoshiAdapter().c(string);
        // Callers add to and remove from the returned list, so it must be mutable.
        return j_2.L(list == null ? j_2.f() : list);
    }

    private final void writeHistory(List<SearchHistoryItem> list) {
        SharedPreferences preferences = this.getPreferences();
        l_2.d(preferences, "preferences");
        SharedPreferences.Editor editor = preferences.edit();
        l_2.b(editor, "editor");
        editor.putString("history_items", getMoshiAdapter().h(list));
        // apply() updates memory at once and writes to disk in the background, so no write error
        // surfaces here.
        editor.apply();
    }

    public final List<SearchHistoryItem> addToHistory(SearchHistoryItem item) {
        l_2.e(item, "item");
        List<SearchHistoryItem> history = readHistory();
        // Removing first keeps entries unique and moves a repeat to the front: adding B to [A, B,
        // C] gives [B, A, C].
        history.remove(item);
        history.add(0, item);
        writeHistory(history);
        return history;
    }

    public final List<SearchHistoryItem> getHistory() {
        return readHistory();
    }

    public final List<SearchHistoryItem> removeFromHistory(SearchHistoryItem item) {
        l_2.e(item, "item");
        List<SearchHistoryItem> history = readHistory();
        // Only the first equal entry is removed; an item not present still rewrites the unchanged
        // list.
        history.remove(item);
        writeHistory(history);
        return history;
    }
}
