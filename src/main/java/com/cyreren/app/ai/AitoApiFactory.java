package com.cyreren.app.ai;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

final class AitoApiFactory extends Lambda implements Function0 {

    public static final AitoApiFactory INSTANCE = new AitoApiFactory();

    public AitoApiFactory() {
        super(0);
    }

    @Override
    public final AitoDiaryApi invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Both limits are in seconds, 10 here and 30 below, and every gateway call, text
        // completion included, runs under them.
        builder.connectTimeout(10L, timeUnit);
        builder.readTimeout(30L, timeUnit);

        OkHttpClient client = builder.build();
        Retrofit.Builder serviceBuilder = new Retrofit.Builder();

        // The endpoint paths in AitoDiaryApi start with "v1/" and no slash, so this address ends
        // in one. The system property backend.url points the app at another server.
        serviceBuilder.baseUrl(System.getProperty("backend.url", "https://api.backend.example/"));
        serviceBuilder.client(client);

        Gson gson = new Gson();
        // Gson handles the JSON for request and response bodies; AitoErrors parses error bodies
        // again with its own Gson.
        serviceBuilder.addConverterFactory(GsonConverterFactory.create(gson));

        // This is called only once, from AitoClients, so the same client serves all calls.
        return serviceBuilder.build().create(AitoDiaryApi.class);
    }
}
