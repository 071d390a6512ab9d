/*
 * Sends chat messages to the backend's complete endpoint with a bearer token and returns the
 * trimmed reply text.
 */
package com.cyreren.app.ai

// ── BackendLanguageModel ──────────────────────────────────────────────────────

class BackendLanguageModel(
    private val api: AitoDiaryApi,
    private val token: String,
) : LanguageModel {

    override suspend fun complete(messages: List<ChatMessage>): String {
        val response = api.complete(
            bearer = "Bearer $token",
            body = AiCompleteBody(messages = messages),
        )

        if (!response.isSuccessful) throw AitoErrors.parse(response)
        // A null body or blank trimmed text throws IllegalStateException through error.
        return response.body()?.text?.trim()?.takeIf { it.isNotBlank() }
            ?: error("Empty AI response")
    }
}
