package com.cyreren.app.ai

/**
 * An earlier journey with its text and route details.
 */
data class PastJourney(
    /** The written text of the journey. */
    val text: String,
    /** Arrival time. */
    val arrivalTimeMillis: Long,
    /** Whether the user edited the text. */
    val editedByUser: Boolean,
    /** The name of the place of this journey. */
    val placeName: String,
    /** The user's own note about it. */
    val userNote: String?,
    val originPlaceName: String? = null,
    val destinationPlaceName: String? = null,
    val viaPlaceName: String? = null,
    val viaLatitude: Double? = null,
    val viaLongitude: Double? = null,
    val distanceMeters: Double? = null,
    val durationMinutes: Long? = null,
)
