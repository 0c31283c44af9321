/*
 * Stores the favourite topics on the device as one JSON array in a private SharedPreferences file.
 * The preferences, the Moshi instance and the list adapter are each created lazily on first use.
 * The adapter provider gets Moshi through moshiOf, and the preferences provider reaches the
 * context through contextOf. addFavourite and removeFavourite both read the whole list through
 * getFavourites, change a mutable copy, write it back under the same key and return that copy.
 */
package app.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylemex.repository.model.FavouriteTopic;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavouritesStore {
    private final Context context;
    /**
     * These are Kotlin lazy holders in the default synchronized mode, so each value is built once
     * even when first touched from several threads.
     */
    private final Lazy preferences$delegate;
    private final Lazy moshi$delegate;
    private final Lazy favouritesAdapter$delegate;

    public FavouritesStore(Context appContext) {
        super();
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.context = appContext;
        final class PreferencesProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
            PreferencesProvider() {
                super(0);
            }

            @Override
            public final SharedPreferences invoke() {
                return contextOf(FavouritesStore.this).getSharedPreferences("eksi_favourites", Context.MODE_PRIVATE);
            }
        }
        this.preferences$delegate = LazyKt.lazy(new PreferencesProvider());
        this.moshi$delegate = LazyKt.lazy(MoshiInitializer.INSTANCE);
        final class AdapterProvider extends Lambda<JsonAdapter<List<FavouriteTopic>>>
                implements Function0<JsonAdapter<List<FavouriteTopic>>> {
            AdapterProvider() {
                super(0);
            }

            @Override
            public final JsonAdapter<List<FavouriteTopic>> invoke() {
                // Building the List<FavouriteTopic> type makes Moshi pick an adapter for the whole
                // list rather than for a single topic.
                ParameterizedType type = Types.newParameterizedType(List.class, FavouriteTopic.class);
                return moshiOf(FavouritesStore.this).adapter(type);
            }
        }
        this.favouritesAdapter$delegate = LazyKt.lazy(new AdapterProvider());
    }

    /**
     * These static accessors let the local provider classes reach the context and the Moshi
     * instance of a given store.
     */
    public static final Context contextOf(FavouritesStore store) {
        return store.context;
    }

    public static final Moshi moshiOf(FavouritesStore store) {
        return store.getMoshi();
    }

    private final JsonAdapter<List<FavouriteTopic>> getFavouritesAdapter() {
        Object value = this.favouritesAdapter$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-jsonAdapter>(...)");
        return (JsonAdapter) value;
    }

    private final Moshi getMoshi() {
        return (Moshi) this.moshi$delegate.getValue();
    }

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    public final List<FavouriteTopic> getFavourites() throws IOException {
        // A missing key yields the empty default string, which counts as no favourites.
        String json = getPreferences().getString("favourites", "");
        if (json != null && json.length() != 0) {
            List<FavouriteTopic> favourites = getFavouritesAdapter().fromJson(json);
            // fromJson returns null for a stored JSON null, and that also becomes an empty list;
            // malformed JSON throws instead.
            return favourites == null ? CollectionsKt.emptyList() : favourites;
        } else {
            return CollectionsKt.emptyList();
        }
    }

    public final List<FavouriteTopic> removeFavourite(FavouriteTopic topic) throws IOException {
        Intrinsics.checkNotNullParameter(topic, "topic");
        List<FavouriteTopic> favourites = CollectionsKt.toMutableList(getFavourites());
        // Only the first element equal to topic is removed. If nothing matches, the list is
        // unchanged but is still written back.
        favourites.remove(topic);
        String json = getFavouritesAdapter().toJson(favourites);
        SharedPreferences preferences = getPreferences();
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putString("favourites", json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getFavourites already sees the change.
        editor.apply();
        return favourites;
    }

    public final List<FavouriteTopic> addFavourite(FavouriteTopic topic) throws IOException {
        Intrinsics.checkNotNullParameter(topic, "topic");
        List<FavouriteTopic> favourites = CollectionsKt.toMutableList(getFavourites());
        // New favourites go to the front, so the list runs newest first. There is no duplicate
        // check, so adding the same topic twice stores it twice.
        favourites.add(0, topic);
        String json = getFavouritesAdapter().toJson(favourites);
        SharedPreferences preferences = getPreferences();
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putString("favourites", json);
        editor.apply();
        return favourites;
    }
}
