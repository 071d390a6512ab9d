package com.cyreren.app.ai;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;

import w3.o_2;

/**
 * OpenAI chat completions.
 */
public interface OpenAiApi {

    /**
     * Companion.BASE_URL repeats this address, so keep the two the same.
     */
    String BASE_URL = "https://api.openai.com/";

    /**
     * Returns the body directly, so an HTTP error status surfaces as a Retrofit exception, not as
     * a value. The authorization value is passed whole.
     */
    @o_2("v1/chat/completions")
    @Headers("Content-Type: application/json")
    Object chatCompletion(
            @Header("Authorization") String authorization,
            @Body ChatCompletionRequest body,
            Continuation<? super ChatCompletionResponse> continuation);

    final class Companion {
        public static final String BASE_URL = "https://api.openai.com/";

        private Companion() {
        }
    }
}
