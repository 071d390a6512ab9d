/*
 * Retrofit interface that posts a chat completion request as JSON, taking the Authorization header
 * value from each call.
 */
package com.cyreren.app.ai

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * OpenAI chat completions.
 */
interface OpenAiApi {

    @POST("v1/chat/completions")
    @Headers("Content-Type: application/json")
    suspend fun chatCompletion(
        @Header("Authorization") authorization: String,
        @Body request: ChatCompletionRequest,
    ): ChatCompletionResponse

    companion object {
        /**
         * Ends in a slash, as Retrofit requires, so the relative "v1/chat/completions" path
         * resolves against it.
         */
        const val BASE_URL = "https://api.openai.com/"
    }
}
