package com.cyreren.app.ai;

/**
 * One Retrofit client for the gateway, built on first use and shared.
 */
public final class AitoClients {

    public static final AitoClients INSTANCE = new AitoClients();

    /**
     * The one instance that AitoApiFactory builds when this class is first used; every caller
     * shares it.
     */
    public static final AitoDiaryApi api =
            AitoApiFactory.INSTANCE.invoke();

    private AitoClients() {
    }

    public final AitoDiaryApi getApi() {
        return api;
    }
}
