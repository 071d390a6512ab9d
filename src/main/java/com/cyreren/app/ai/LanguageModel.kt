package com.cyreren.app.ai

/** Given a conversation, returns the model's next turn. */
interface LanguageModel {
    /**
     * Suspends until the model's reply text is ready.
     */
    suspend fun complete(messages: List<ChatMessage>): String
}
