package com.gallarex.api;

import l.c0;

import retrofit2.t;

public class RetrofitServiceFactory {

    public static ApiService createService(c0 client) {
        t retrofit = buildClient(client);
        return retrofit.b(ApiService.class);
    }


    public static ApiService createServiceWithUrl(c0 client, String url) {
        t retrofit = buildClientWithUrl(client, url);
        return retrofit.b(ApiService.class);
    }

    private static t buildClient(c0 client) {
        t.b builder = new t.b();
        builder.b("http://backend.example/webservice_v10/v1/");
        builder.a(retrofit2.y.a.a.f());
        builder.f(client);
        t retrofit = builder.d();
        return retrofit;
    }

    private static t buildClientWithUrl(c0 client, String url) {
        t.b builder = new t.b();
        builder.b(url);
        builder.a(retrofit2.y.a.a.f());
        builder.f(client);
        t retrofit = builder.d();
        return retrofit;
    }
}
