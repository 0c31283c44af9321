/*
 * Builds a default Moshi with only built-in adapters; its INSTANCE is the lazy Moshi source in
 * FavouritesStore.
 */
package app.repository.impl;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MoshiInitializer extends Lambda<Moshi> implements Function0<Moshi> {

    public static final MoshiInitializer INSTANCE = new MoshiInitializer();

    MoshiInitializer() {
        super(0);
    }

    @Override
    public final Moshi invoke() {
        return new Moshi.Builder().build();
    }

}
