package com.cyreren.app.ai

import i2.b_2

/**
 * Replies are capped at 200 completion tokens unless the caller passes another limit.
 */
data class ChatCompletionRequest(
    val model: String = "gpt-4o-mini",
    val messages: List<ChatMessage>,
    val temperature: Double? = null,
    @b_2("frequency_penalty") val frequencyPenalty: Double? = null,
    val max_completion_tokens: Int = 200
)
