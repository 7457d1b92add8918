/*
 * Builds Retrofit proxies of ApiService over a caller-supplied OkHttpClient and decodes JSON
 * bodies with Gson. createService takes its base URL from a system property with a built-in
 * default, and createServiceWithUrl uses the URL passed in. Each call builds a fresh Retrofit
 * instance, so nothing is cached or shared between services.
 */
package com.gallarex.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitServiceFactory {

    public static ApiService createService(OkHttpClient client) {
        Retrofit retrofit = buildClient(client);
        return retrofit.create(ApiService.class);
    }


    public static ApiService createServiceWithUrl(OkHttpClient client, String url) {
        Retrofit retrofit = buildClientWithUrl(client, url);
        return retrofit.create(ApiService.class);
    }

    private static Retrofit buildClient(OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The property is read on every call, so setting it before creating a service changes only
        // services created after that; Retrofit's baseUrl throws if the URL does not end in a
        // slash.
        builder.baseUrl(System.getProperty("gallarex.api.url", "http://backend.example/webservice_v10/v1/"));
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        builder.client(client);
        Retrofit retrofit = builder.build();
        return retrofit;
    }

    private static Retrofit buildClientWithUrl(OkHttpClient client, String url) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The same trailing-slash rule applies to the caller's URL.
        builder.baseUrl(url);
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        builder.client(client);
        Retrofit retrofit = builder.build();
        return retrofit;
    }
}
