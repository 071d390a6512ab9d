package com.cyreren.app.ai;

import kotlin.Lazy;

import n3.l_2;

/**
 * One Retrofit client for the gateway, built on first use and shared.
 */
public final class AitoClients {

    public static final AitoClients INSTANCE = new AitoClients();

    /**
     * The Lazy holds the one instance that AitoClients$api$2 builds, and every getApi caller
     * shares it.
     */
    private static final Lazy api$delegate =
            l_2.x(AitoClients$api$2.INSTANCE);

    private AitoClients() {
    }

    public final AitoDiaryApi getApi() {
        return (AitoDiaryApi) api$delegate.getValue();
    }
}
