/*
 * Supplies Retrofit's scalars converter factory when invoked. The shared INSTANCE initializes the
 * lazy scalars factory in ScalarAndJsonConverterFactory, so the factory is only created when first
 * selected.
 */
package app.repository.impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.converter.scalars.ScalarsConverterFactory;

final class ScalarsFactoryInitializer extends Lambda<ScalarsConverterFactory> implements Function0<ScalarsConverterFactory> {

    public static final ScalarsFactoryInitializer INSTANCE = new ScalarsFactoryInitializer();

    ScalarsFactoryInitializer() {
        super(0);
    }

    @Override
    public final ScalarsConverterFactory invoke() {
        return ScalarsConverterFactory.create();
    }

}
