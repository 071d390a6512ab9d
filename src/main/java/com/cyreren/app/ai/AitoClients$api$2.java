package com.cyreren.app.ai;

import G1.i_2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

final class AitoClients$api$2 extends Lambda implements Function0 {

    public static final AitoClients$api$2 INSTANCE = new AitoClients$api$2();

    public AitoClients$api$2() {
        super(0);
    }

    @Override
    public final AitoDiaryApi invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Both limits are in seconds, 10 here and 30 below, and every gateway call, text
        // completion included, runs under them.
        builder.a(10L, timeUnit);
        builder.b(30L, timeUnit);

        OkHttpClient client = new OkHttpClient(builder);
        i_2 serviceBuilder = new i_2(9);

        // The endpoint paths in AitoDiaryApi start with "v1/" and no slash, so this address ends
        // in one.
        serviceBuilder.d("https://api.backend.example/");
        serviceBuilder.k_3 = client;

        Gson gson = new Gson();
        // Gson handles the JSON for request and response bodies; AitoErrors parses error bodies
        // again with its own Gson.
        GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
        ((ArrayList) serviceBuilder.m).add(converterFactory);

        // This is called only through the Lazy in AitoClients, so the same client serves all
        // calls.
        return (AitoDiaryApi) serviceBuilder.g().c(AitoDiaryApi.class);
    }
}
