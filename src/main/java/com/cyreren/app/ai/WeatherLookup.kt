/*
 * Fetches the current temperature and weather code from Open-Meteo and turns them into a short
 * localized label such as "rain, 5°C", but only when isNotable accepts them; otherwise callers get
 * null. One result is kept for a location rounded to two decimals, for 15 minutes. Failed or
 * unremarkable lookups are kept too, stored as an empty string, so they are not repeated within
 * that window.
 */
package com.cyreren.app.ai

import com.google.gson.JsonParser
import language.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/** Current conditions from Open-Meteo, cached per rounded location. */
object WeatherLookup {
    private val client = OkHttpClient.Builder()
        .connectTimeout(4, TimeUnit.SECONDS)
        .readTimeout(4, TimeUnit.SECONDS)
        .build()

    /**
     * A single entry of location key, fetch time and summary; a lookup for another place replaces
     * it.
     */
    @Volatile
    private var cached: Triple<String, Long, String>? = null
    private const val CACHE_MS = 15 * 60 * 1000L

    suspend fun summary(latitude: Double, longitude: Double, lang: Language): String? =
        withContext(Dispatchers.IO) {
            // Exact 0,0 coordinates return null without making a request.
            if (latitude == 0.0 && longitude == 0.0) return@withContext null
            // Two decimals, so 52.2297,21.0122 and 52.2301,21.0119 share the key "52.23,21.01".
            val key = String.format(Locale.US, "%.2f,%.2f", latitude, longitude)
            val now = System.currentTimeMillis()
            cached?.let { (cachedKey, at, cachedSummary) ->
                if (cachedKey == key && now - at < CACHE_MS) return@withContext cachedSummary.ifEmpty { null }
            }
            // The weather.url property replaces the base address and needs a trailing slash; the
            // query sends the unrounded coordinates.
            val url = System.getProperty("weather.url", "https://api.open-meteo.com/") + "v1/forecast?latitude=$latitude&longitude=$longitude&current=temperature_2m,weather_code"
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", "AitoDiary")
                .build()
            // Network errors, non-success responses and JSON errors all end as null.
            val result = runCatching {
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use null
                    response.body?.string()?.let { parse(it, lang) }
                }
            }.getOrNull()
            cached = Triple(key, now, result ?: "")
            result
        }

    private fun parse(body: String, lang: Language): String? {
        val current = JsonParser.parseString(body).asJsonObject.getAsJsonObject("current") ?: return null
        val temp = current.get("temperature_2m")?.asDouble ?: return null
        val code = current.get("weather_code")?.asInt ?: return null
        // Ordinary weather stops here, so summary returns null for it.
        if (!isNotable(code, temp)) return null
        return "${conditionLabel(code, lang)}, ${temp.roundToInt()}°C"
    }

    /**
     * Example: code 3 at 15.0 °C is not notable; code 3 at 1.5 °C is, as is any code of 45 or more
     * at any temperature.
     */
    fun isNotable(code: Int, temp: Double): Boolean =
        code >= 45 || temp <= 2.0 || temp >= 28.0

    /**
     * Codes not listed, such as 4, fall back to the overcast label.
     */
    private fun conditionLabel(code: Int, lang: Language): String {
        val pl = lang == Language.PL
        return when (code) {
            0 -> if (pl) "bezchmurnie" else "clear"
            1, 2, 3 -> if (pl) "pochmurno" else "cloudy"
            45, 48 -> if (pl) "mgła" else "fog"
            51, 53, 55, 56, 57 -> if (pl) "mżawka" else "drizzle"
            61, 63, 65, 66, 67, 80, 81, 82 -> if (pl) "deszcz" else "rain"
            71, 73, 75, 77, 85, 86 -> if (pl) "śnieg" else "snow"
            95, 96, 99 -> if (pl) "burza" else "thunderstorm"
            else -> if (pl) "zachmurzenie" else "overcast"
        }
    }
}
