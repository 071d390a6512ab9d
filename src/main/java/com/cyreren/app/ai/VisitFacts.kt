/*
 * Bundles what is known about one stay at a place into a single value: where and when it happened,
 * where the person went next, and optional context lists and notes.
 */
package com.cyreren.app.ai

/**
 * Nothing here derives durationMinutes from, or checks it against, the two millisecond times.
 * category and nextPlaceName have no default, so callers must pass them even when null.
 */
data class VisitFacts(
    val placeName: String,
    val nearbyLandmark: String? = null,
    val category: String?,
    val isHome: Boolean,
    val arrivalTimeMillis: Long,
    val departureTimeMillis: Long,
    val durationMinutes: Long,
    val nextPlaceName: String?,
    val nextPlaceIsHome: Boolean,
    val recentEntries: List<String> = emptyList(),
    val previousTexts: List<String> = emptyList(),
    val weatherSummary: String? = null,
    val userNote: String? = null,
    val placeIsKnown: Boolean = false,
    val savedByUser: Boolean = false,
    // Place the person was at right before this one, and whether that was home.
    val originPlaceName: String? = null,
    val cameFromHome: Boolean = false,
    val visitedHereEarlierToday: Boolean = false,
    val purposeRule: String? = null,
    val learnedExample: String? = null,
    val learnedRule: String? = null,
    val instructions: List<String> = emptyList(),
    val earlierNotes: List<String> = emptyList()
)
