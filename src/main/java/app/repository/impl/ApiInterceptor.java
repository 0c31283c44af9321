/*
 * Adds an X-Requested-With header to each request passing through an OkHttp chain, then lets the
 * chain carry on with that request.
 */
package app.repository.impl;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor that marks every request as an XMLHttpRequest, the way the site's own pages
 * ask it for data: autocomplete/query answers with its JSON (SearchResponse) only to such requests.
 */
public final class ApiInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // header() replaces any earlier value under that name, and the rebuilt copy, not the
        // original, is what proceeds.
        Request request = chain.request().newBuilder().header("X-Requested-With", "XMLHttpRequest").build();
        return chain.proceed(request);
    }
}
