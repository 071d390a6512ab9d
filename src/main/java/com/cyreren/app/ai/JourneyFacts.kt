/*
 * Holds the measured facts of one journey, plus optional place, weather and earlier-text context,
 * as an immutable value that can derive its speed in km/h.
 */
package com.cyreren.app.ai

import app.location.tracking.TravelMode

data class JourneyFacts(
    val mode: TravelMode,
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    val durationMinutes: Long,
    val distanceMeters: Double,
    val originPlaceName: String? = null,
    val destinationPlaceName: String? = null,
    val viaPlaceName: String? = null,
    val averageSpeedKmh: Double? = null,
    val recentEntries: List<String> = emptyList(),
    val previousTexts: List<String> = emptyList(),
    val weatherSummary: String? = null,
    val learnedExample: String? = null,
    val learnedRule: String? = null,
    val instructionNote: String? = null,
    val instructions: List<String> = emptyList(),
    val earlierNotes: List<String> = emptyList(),
) {
    /**
     * Uses the stored average speed if present; otherwise divides distance by elapsed time, e.g.
     * 5000 m over 1,800,000 ms (0.5 h) gives 10 km/h.
     */
    fun speedKmh(): Double =
        averageSpeedKmh ?: run {
            val hours = (endTimeMillis - startTimeMillis) / 3_600_000.0
            // If the end time is not after the start time, the result is 0.0, avoiding division by
            // zero or a negative speed.
            if (hours <= 0.0) 0.0 else (distanceMeters / 1000.0) / hours
        }
}
