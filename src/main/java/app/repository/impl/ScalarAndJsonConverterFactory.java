/*
 * Routes each Retrofit conversion to one of two delegate factories: the scalars factory for String
 * and plain primitive types, and the Moshi factory for everything else. The request and response
 * converters both call isScalarType on the declared type and pass all their arguments through
 * unchanged. The delegates are created lazily, so a delegate that no conversion selects is never
 * built.
 */
package app.repository.impl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ScalarAndJsonConverterFactory extends Converter.Factory {

    private final Lazy scalarsFactory = LazyKt.lazy(ScalarsFactoryInitializer.INSTANCE);
    private final Lazy moshiFactory = LazyKt.lazy(MoshiFactoryInitializer.INSTANCE);

    private final MoshiConverterFactory getMoshiFactory() {
        return (MoshiConverterFactory) this.moshiFactory.getValue();
    }

    private final ScalarsConverterFactory getScalarsFactory() {
        return (ScalarsConverterFactory) this.scalarsFactory.getValue();
    }

    // String and the primitive types except short go through the scalars converter
    private final boolean isScalarType(Type type) {
        // Traced through the ternary: for short the inner test matches, the branch gives true and
        // the negation returns false. For String the branch gives false, so the result is true. A
        // type outside the list takes the true branch and returns false. Boxed types such as
        // Integer.class are not equal to int.class, so they go to Moshi.
        return !((Intrinsics.areEqual(type, String.class)
                || Intrinsics.areEqual(type, boolean.class)
                || Intrinsics.areEqual(type, boolean.class)
                || Intrinsics.areEqual(type, byte.class)
                || Intrinsics.areEqual(type, byte.class)
                || Intrinsics.areEqual(type, char.class)
                || Intrinsics.areEqual(type, char.class)
                || Intrinsics.areEqual(type, double.class)
                || Intrinsics.areEqual(type, double.class)
                || Intrinsics.areEqual(type, float.class)
                || Intrinsics.areEqual(type, float.class)
                || Intrinsics.areEqual(type, int.class)
                || Intrinsics.areEqual(type, int.class)
                || Intrinsics.areEqual(type, long.class)
                || Intrinsics.areEqual(type, long.class)
                || Intrinsics.areEqual(type, short.class))
                ? Intrinsics.areEqual(type, short.class) : true);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");

        Intrinsics.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");

        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        // A String request body therefore goes out as plain text through the scalars converter,
        // while objects and lists are serialized to JSON by Moshi.
        return this.isScalarType(type) ?
                this.getScalarsFactory().requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit) :
                this.getMoshiFactory().requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");

        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        // For suspend endpoints Retrofit passes the Continuation's value type here. String
        // responses are therefore read as raw text, and SearchResponse is parsed as JSON.
        return this.isScalarType(type) ?
                this.getScalarsFactory().responseBodyConverter(type, annotations, retrofit) :
                this.getMoshiFactory().responseBodyConverter(type, annotations, retrofit);
    }

}
