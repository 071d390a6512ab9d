package com.cyreren.app.ai

import app.location.tracking.TravelMode
import kotlin.math.abs
import kotlin.math.max

/**
 * Picks the user's past notes that apply to a journey, a trip or a place.
 *
 * For a journey the newest matching note in the same direction wins. For a loop
 * (origin and destination are the same) a note only counts when it belongs to the
 * same turnaround or names the via point, or, failing that, when it was written
 * for a legacy journey of about the same size.
 */
object PlaceInstruction {

    private const val LEGACY_DISTANCE_TOLERANCE = 0.25
    private const val LEGACY_MINUTES_TOLERANCE = 0.3
    /**
     * Floor for short trips: a 10-minute trip allows 3 minutes by ratio, raised to 5.
     */
    private const val LEGACY_MIN_MINUTES_TOLERANCE = 5L

    /** Notes with a condition ("if", "when" and their Polish forms). */
    private val conditional = Regex("(?i)\\b(jeśli|jeżeli|jezeli|if|gdy|when)\\b")

    /** Distinct conditional notes, at most 20. */
    private fun conditionals(journeys: List<PastJourney>): List<String> =
        journeys
            .mapNotNull { it.userNote?.trim()?.takeIf(String::isNotEmpty) }
            .filter(::isConditional)
            .distinct()
            .take(20)

    fun isConditional(note: String): Boolean = conditional.containsMatchIn(note)

    /**
     * Whether a note refers to [placeName] by one of its own words. Only words of
     * five or more characters are compared, ignoring case.
     */
    fun mentionsPlace(note: String, placeName: String): Boolean {
        val words = placeName.split(Regex("[,\\s]+"))
            .map { it.trim() }
            .filter { it.length >= 5 }
        // A name made only of short words never matches any note.
        if (words.isEmpty()) return false
        return words.any { note.contains(it, ignoreCase = true) }
    }

    fun forTrip(
        origin: String?,
        destination: String?,
        journeys: List<PastJourney>,
        viaName: String? = null,
    ): List<String> {
        // Null names are dropped; with none left, no note is returned.
        val wanted = listOf(origin, destination, viaName).filterNotNull()
        return conditionals(journeys).filter { note ->
            wanted.any { place -> mentionsPlace(note, place) }
        }
    }

    fun forPlace(placeName: String, journeys: List<PastJourney>): List<String> =
        conditionals(journeys).filter { note -> mentionsPlace(note, placeName) }

    fun forJourney(
        mode: TravelMode,
        originName: String?,
        destinationName: String?,
        journeys: List<PastJourney>,
        via: ViaPoint? = null,
        legacyShape: TripSize? = null,
    ): String? {
        // Conditional notes are left out here; forTrip and forPlace return them instead.
        val candidates = journeys.mapNotNull { journey ->
            val note = journey.userNote?.trim()?.takeIf { it.isNotEmpty() }
                ?.takeUnless(::isConditional)
                ?: return@mapNotNull null
            if (!JourneyMemory.matchesMode(journey.placeName, mode) ||
                !JourneyMemory.fitsThisTrip(note, originName, destinationName, via?.name)
            ) {
                null
            } else {
                journey to note
            }
        }

        if (JourneyMemory.isLoop(originName, destinationName)) {
            val loopMatches = candidates
                .filter { (journey, _) -> journey.sameDirection(originName, destinationName) }
                .filter { (journey, note) ->
                    JourneyMemory.sameTurnaround(journey, via) || (via != null && mentionsPlace(note, via.name))
                }
            // The newest loop note wins. Failing that, the legacy fallback can only return a note
            // when legacyShape is given, since sameSizeAsLegacy rejects null.
            return loopMatches.maxByOrNull { it.first.arrivalTimeMillis }?.second
                ?: if (via != null || legacyShape != null) {
                    candidates
                        .filter { (journey, _) -> journey.sameDirection(originName, destinationName) }
                        .filter { (journey, _) -> sameSizeAsLegacy(journey, legacyShape) }
                        .maxByOrNull { it.first.arrivalTimeMillis }
                        ?.second
                } else {
                    null
                }
        }

        // Not a loop: the newest note in the same direction wins.
        return candidates
            .filter { (journey, _) ->
                journey.sameDirection(originName, destinationName)
            }
            .maxByOrNull { it.first.arrivalTimeMillis }?.second
    }

    private fun PastJourney.sameDirection(originName: String?, destinationName: String?): Boolean {
        // Null or blank names never match, so a journey missing either end is never picked.
        fun sameAs(a: String?, b: String?): Boolean =
            a != null && !a.isBlank() && b != null && !b.isBlank() &&
                a.trim().equals(b.trim(), ignoreCase = true)
        return sameAs(originPlaceName, originName) &&
            sameAs(destinationPlaceName, destinationName)
    }

    /** Whether a journey saved without a via point has about the size of [size]. */
    fun sameSizeAsLegacy(journey: PastJourney, size: TripSize?): Boolean {
        if (size == null) return false
        // Only journeys saved without a via point count as legacy.
        if (!journey.viaPlaceName.isNullOrBlank()) return false
        val savedDistance = journey.distanceMeters ?: return false
        val savedMinutes = journey.durationMinutes ?: return false
        val distanceDelta = abs(savedDistance - size.distanceMeters)
        val minuteDelta = abs(savedMinutes - size.durationMinutes)
        // Measured against the larger of the two. Example: saved 10,000 m and 12 min against 8,000
        // m and 10 min gives 2,000 ≤ 2,500 and 2 ≤ max(5, 3) = 5, so they match.
        return distanceDelta <= max(savedDistance, size.distanceMeters) * LEGACY_DISTANCE_TOLERANCE &&
            minuteDelta <= max(
                LEGACY_MIN_MINUTES_TOLERANCE,
                (max(savedMinutes, size.durationMinutes) * LEGACY_MINUTES_TOLERANCE).toLong(),
            )
    }
}
