package com.cyreren.app.ai

// ── Request / Response bodies ─────────────────────────────────────────────────

data class AiCompleteBody(
    val messages: List<ChatMessage>,
    val temperature: Double? = 0.7,
    val frequencyPenalty: Double? = 0.6,
    val maxCompletionTokens: Int = 200,
)
