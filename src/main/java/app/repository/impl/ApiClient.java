/*
 * Configures the Retrofit client behind SozlukService. createRetrofit sets up the HTTP client and
 * converters, createService asks that Retrofit to implement the interface, and provideService
 * exposes the result. Nothing is cached, so each provideService call builds a new OkHttpClient and
 * Retrofit.
 */
package app.repository.impl;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public final class ApiClient {

    public static final SozlukService provideService() {
        return createService();
    }

    private static final Retrofit createRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies. Logging is added as an application
        // interceptor, so it runs before the network interceptor.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(logging);
        clientBuilder.addNetworkInterceptor(new ApiInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(30L, unit);
        clientBuilder.readTimeout(30L, unit);
        clientBuilder.writeTimeout(30L, unit);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The sozluk.baseUrl system property overrides the default. Retrofit needs the base URL to
        // end in a slash so that relative endpoint paths resolve under it.
        retrofitBuilder.baseUrl(System.getProperty("sozluk.baseUrl", "https://eksisozluk2023.com/"));
        retrofitBuilder.addConverterFactory(new ScalarAndJsonConverterFactory());
        retrofitBuilder.client(clientBuilder.build());
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n    .baseUrl(\"…der.build())\n    .build()");
        return retrofit;
    }

    private static final SozlukService createService() {
        SozlukService service = createRetrofit().create(SozlukService.class);
        Intrinsics.checkNotNullExpressionValue(service, "createRetrofit().create(…rofitService::class.java)");
        return service;
    }
}
