/*
 * Completion reply holding its choices, an empty list by default.
 */
package com.cyreren.app.ai

data class ChatCompletionResponse(val choices: List<ChatChoice> = emptyList())
