/*
 * Builds the repository the app uses: createRepository wraps a newly built Retrofit service from
 * ApiClient and a FavouritesStore tied to the given context in EksiRepositoryImpl. Each call
 * creates new instances of all three.
 */
package app.repository;

import android.content.Context;

import app.repository.impl.ApiClient;
import app.repository.impl.EksiRepositoryImpl;
import app.repository.impl.FavouritesStore;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryFactory {

    public static final RepositoryFactory instance = new RepositoryFactory();

    private RepositoryFactory() {
    }

    public final SozlukRepository createRepository(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        return new EksiRepositoryImpl(ApiClient.provideService(), new FavouritesStore(appContext));
    }

}
