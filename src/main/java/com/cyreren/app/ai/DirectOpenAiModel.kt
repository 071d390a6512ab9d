/*
 * Sends chat messages to the OpenAI chat completion endpoint and returns the first choice's
 * trimmed text. complete walks the candidate models in order, calling attempt for each. inspect
 * turns HTTP failures into IllegalStateException carrying a truncated error body, and flags 400s
 * that name sampling parameters. A flagged 400 triggers one retry on the same model without those
 * parameters. A 403 moves on to the next candidate, and any other failure is thrown at once.
 */
package com.cyreren.app.ai

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Direct OpenAI implementation of the vendor-neutral [LanguageModel] seam. It tries the candidate
 * models in order, moving on to the next one only when access is denied (HTTP 403). When a 400
 * complains about the requested sampling parameters, the same model is retried with defaults.
 */
class DirectOpenAiModel(
    private val apiKey: String,
) : LanguageModel {

    /**
     * Built on first use and shared by every later call, with a 10-second connect timeout and a
     * 20-second read timeout.
     */
    private val api by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(OpenAiApi.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(OpenAiApi::class.java)
    }

    override suspend fun complete(messages: List<ChatMessage>): String {
        var lastError: Throwable? = null
        for (model in CANDIDATE_MODELS) {
            val first = attempt(model, messages, TEMPERATURE, FREQUENCY_PENALTY)
            // A success returns at once. On failure, the raw error is kept so isAccessDenied can
            // still check its HTTP code after inspect has mapped it.
            val firstError = first.exceptionOrNull() ?: return first.getOrThrow()
            val (mapped, paramIssue) = inspect(firstError)
            if (!paramIssue) {
                lastError = mapped
                // Try the next candidate only on access denial; otherwise stop.
                if (!isAccessDenied(firstError)) throw mapped
                continue
            }
            // Default Gson leaves null fields out of the JSON, so this request carries neither
            // sampling parameter.
            val second = attempt(model, messages, temperature = null, frequencyPenalty = null)
            val secondError = second.exceptionOrNull() ?: return second.getOrThrow()
            val (mappedSecond, _) = inspect(secondError)
            lastError = mappedSecond
            // Moves to the next model if the first failure was a 403 or the retry's mapped message
            // reports one. For example, a flagged 400 followed by a 403 continues, while a flagged
            // 400 followed by a 500 throws.
            if (!isAccessDenied(firstError) && !mappedSecond.message.orEmpty().contains("HTTP 403")) {
                throw mappedSecond
            }
        }
        // lastError holds the last candidate's mapped failure. The fallback exception is reached
        // only with an empty list.
        throw lastError ?: IllegalStateException("No model candidates configured")
    }

    private suspend fun attempt(
        model: String,
        messages: List<ChatMessage>,
        temperature: Double?,
        frequencyPenalty: Double?,
    ): Result<String> = runCatching {
        val response = api.chatCompletion(
            authorization = "Bearer $apiKey",
            request = ChatCompletionRequest(
                model = model,
                messages = messages,
                temperature = temperature,
                frequencyPenalty = frequencyPenalty,
            ),
        )
        // A missing or blank reply becomes a non-HTTP failure, which complete throws without
        // trying another model.
        response.choices.firstOrNull()?.message?.content?.trim()
            ?.takeIf { it.isNotBlank() }
            ?: error("Empty AI response")
    }

    private fun isAccessDenied(error: Throwable): Boolean =
        error is HttpException && error.code() == 403

    /** Map an [HttpException] and detect when the 400 is really about sampling parameters. */
    private fun inspect(error: Throwable): Pair<Throwable, Boolean> {
        if (error !is HttpException) return error to false
        // An unreadable body becomes an empty string, so the message still carries the code.
        val body = runCatching { error.response()?.errorBody()?.string() }.getOrNull().orEmpty()
        val mapped: Throwable = IllegalStateException("HTTP ${error.code()}: ${body.take(300)}", error)
        val lower = body.lowercase()
        // For example, a 400 whose body contains "Unsupported value: 'temperature'" is flagged,
        // while a 400 without these words is not.
        val paramIssue = error.code() == 400 && (
            "temperature" in lower || "frequency_penalty" in lower || "frequency penalty" in lower
            )
        return mapped to paramIssue
    }

    companion object {
        // Tried in this order.
        private val CANDIDATE_MODELS = listOf("gpt-5.4-mini", "gpt-5.5", "gpt-5.5-pro")
        private const val TEMPERATURE = 0.7
        private const val FREQUENCY_PENALTY = 0.6
    }
}
