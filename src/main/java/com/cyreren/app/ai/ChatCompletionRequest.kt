/*
 * Chat completion request body, defaulting to gpt-4o-mini and at most 200 completion tokens.
 */
package com.cyreren.app.ai

import com.google.gson.annotations.SerializedName

data class ChatCompletionRequest(
    val model: String = "gpt-4o-mini",
    val messages: List<ChatMessage>,
    val temperature: Double? = null,
    @SerializedName("frequency_penalty") val frequencyPenalty: Double? = null,
    val max_completion_tokens: Int = 200
)
