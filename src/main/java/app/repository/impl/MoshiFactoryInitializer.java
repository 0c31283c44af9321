/*
 * Supplies, when invoked, a Moshi converter factory over a Moshi with only built-in adapters. Its
 * INSTANCE initializes the lazy Moshi factory in ScalarAndJsonConverterFactory.
 */
package app.repository.impl;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.converter.moshi.MoshiConverterFactory;

final class MoshiFactoryInitializer extends Lambda<MoshiConverterFactory> implements Function0<MoshiConverterFactory> {

    public static final MoshiFactoryInitializer INSTANCE = new MoshiFactoryInitializer();

    MoshiFactoryInitializer() {
        super(0);
    }

    @Override
    public final MoshiConverterFactory invoke() {
        return MoshiConverterFactory.create(new Moshi.Builder().build());
    }
}
