package com.cyreren.app.ai

import app.location.tracking.TravelMode
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Checks remembered journey texts against the places of the current trip and picks
 * past journeys that can serve as samples for it.
 */
internal object JourneyMemory {

    /** Keeps a past journey's text only if it fits this trip's places. */
    private fun keepSample(
        origin: String?,
        destination: String?,
        via: ViaPoint?,
        text: String,
    ): Boolean =
        fitsThisTrip(text, origin, destination, via?.name)

    /**
     * Whether the text mentions at least one distinctive word of this trip's place names.
     * "Home" and "Dom" are not place names to anchor on.
     */
    fun anchoredToThisTrip(
        text: String,
        origin: String?,
        destination: String?,
        via: String? = null,
    ): Boolean {
        // For example, "Market Street, Leeds" yields only "Leeds": "Market" is dropped here as a
        // fallback candidate? No: "Market" (6 letters) and "Leeds" are kept, while "Street" is
        // generic.
        val wanted = listOfNotNull(origin, destination, via)
            .filter { !it.equals("Home", ignoreCase = true) && !it.equals("Dom", ignoreCase = true) }
            .flatMap { it.split(Regex("[,\\s]+")) }
            .map { it.trim() }
            // Short words and generic street words would match almost any place, so only distinctive words count.
            .filter { it.length >= 5 && it.lowercase() !in genericPlaceWords }
        // Nothing distinctive to look for: the text cannot be anchored.
        if (wanted.isEmpty()) return false
        return wanted.any { text.contains(it, ignoreCase = true) }
    }

    private val genericPlaceWords = setOf(
        "street", "road", "lane", "avenue", "drive", "close", "court", "place",
        "ulica", "aleja", "osiedle", "droga",
    )

    /** English and Polish weekday names; a text naming one is tied to a day, not to the trip. */
    private val weekday = Regex(
        "(?i)\\b(monday|tuesday|wednesday|thursday|friday|saturday|sunday|" +
            "poniedziałek|wtorek|środa|czwartek|piątek|sobota|niedziela)\\b",
    )

    /**
     * Whether the remembered text fits THIS journey: no weekday names, and every place it
     * mentions is one of this trip's places.
     */
    fun fitsThisTrip(
        text: String,
        origin: String?,
        destination: String?,
        via: String? = null,
    ): Boolean {
        if (weekday.containsMatchIn(text)) return false
        val namedOnTheRoad = listOfNotNull(origin, destination, via).joinToString(" ")
        // A place mention: an English or Polish preposition followed by capitalised words.
        val placeWords = """\b(?:in|at|to|from|near|w|we|na|do|z|koło)\s+(?:the\s+|a\s+)?([A-ZŁŚŻŹĆŃ][\p{L}0-9'’.-]+(?:\s+[A-ZŁŚŻŹĆŃ][\p{L}0-9'’.-]+)*)""".toRegex()
        // With no place mention found, all() returns true, so a text naming no place fits. Each
        // mention only has to appear somewhere in the joined names, so "Leeds" fits an origin
        // "Market Street, Leeds".
        return placeWords.findAll(text).all { candidate ->
            // Trailing punctuation is not part of the name.
            val mentioned = candidate.groupValues[1].trimEnd('.', ',', ';', ':')
            namedOnTheRoad.contains(mentioned, ignoreCase = true)
        }
    }

    /**
     * Drops learned text that does not fit this journey's places; returns [facts] itself
     * when nothing changes.
     */
    fun ground(facts: JourneyFacts): JourneyFacts {
        // A blank note counts as no note.
        val note = facts.instructionNote?.trim()?.takeIf { it.isNotEmpty() }
        val example = facts.learnedExample
        val rule = facts.learnedRule
        val exampleHere = example.isNullOrBlank() ||
            fitsThisTrip(example, facts.originPlaceName, facts.destinationPlaceName, facts.viaPlaceName)
        val ruleHere = rule.isNullOrBlank() ||
            fitsThisTrip(rule, facts.originPlaceName, facts.destinationPlaceName, facts.viaPlaceName)
        // A non-blank trimmed note takes the example's slot. Otherwise the example is kept only
        // when it fits this trip.
        val keptNote = note ?: example.takeIf { exampleHere }
        // The same instance is returned only when nothing would change. A note that was blank or
        // untrimmed therefore always forces a copy.
        if (exampleHere && ruleHere &&
            keptNote == example &&
            note == facts.instructionNote
        ) {
            return facts
        }
        return facts.copy(
            learnedExample = keptNote,
            learnedRule = rule.takeIf { ruleHere },
            instructionNote = note,
        )
    }

    /** A journey whose origin and destination are the same place. */
    fun isLoop(origin: String?, destination: String?): Boolean =
        !origin.isNullOrBlank() && !destination.isNullOrBlank() &&
            origin.trim().equals(destination.trim(), ignoreCase = true)

    fun matchesMode(placeName: String, mode: TravelMode): Boolean {
        val name = placeName.lowercase()
        // Every mode other than WALK is matched by the vehicle words.
        return if (mode == TravelMode.WALK) name.contains("on foot") || name.contains("pieszo")
        else name.contains("vehicle") || name.contains("pojazd")
    }

    /** Without a via point, a past journey matches only if it had no via place either. */
    fun sameTurnaround(journey: PastJourney, via: ViaPoint?): Boolean =
        if (via == null) journey.viaPlaceName.isNullOrBlank() else sameVia(journey, via)

    /** Compares via points by great-circle distance when both have coordinates, else by name. */
    fun sameVia(journey: PastJourney, via: ViaPoint?): Boolean {
        val pastVia = journey.viaPlaceName
        // Without a via on both sides there is nothing to compare, so this is never a match.
        if (via == null || pastVia.isNullOrBlank()) return false
        val pastLat = journey.viaLatitude
        val pastLng = journey.viaLongitude
        val currentLat = via.latitude
        val currentLng = via.longitude
        return if (pastLat != null && pastLng != null && currentLat != null && currentLng != null) {
            // Haversine distance in meters on a sphere of radius 6371 km.
            val lat1 = Math.toRadians(pastLat)
            val lat2 = Math.toRadians(currentLat)
            val dLat = Math.toRadians(currentLat - pastLat)
            val dLng = Math.toRadians(currentLng - pastLng)
            val sinLat = sin(dLat / 2)
            val sinLng = sin(dLng / 2)
            val h = sinLat * sinLat + cos(lat1) * cos(lat2) * (sinLng * sinLng)
            // This is the great-circle distance in meters. For example, 0.0036° of latitude with
            // equal longitude is about 400 m, right at the limit.
            2 * atan2(sqrt(h), sqrt(1 - h)) * 6.371E06 <= VIA_SAME_RADIUS_METERS
        } else {
            // If any of the four coordinates is missing, the trimmed names are compared without
            // regard to case.
            pastVia.trim().equals(via.name.trim(), ignoreCase = true)
        }
    }

    const val VIA_SAME_RADIUS_METERS = 400.0

    /**
     * Past journeys usable as samples for this one: edited by the user, same travel mode,
     * same origin and destination, on a loop also the same turnaround or size, and with a
     * text that fits this trip.
     */
    fun samples(
        mode: TravelMode,
        journeys: List<PastJourney>,
        origin: String? = null,
        destination: String? = null,
        via: ViaPoint? = null,
        size: TripSize? = null,
    ): List<PastVisit> {
        val loop = isLoop(origin, destination)
        return journeys
            .filter { it.editedByUser }
            .filter { matchesMode(it.placeName, mode) }
            .filter { samePlace(it.originPlaceName, origin) && samePlace(it.destinationPlaceName, destination) }
            .filter { !loop || sameTurnaround(it, via) || PlaceInstruction.sameSizeAsLegacy(it, size) }
            .filter { keepSample(origin, destination, via, it.text) }
            .map { PastVisit(it.text, it.arrivalTimeMillis, editedByUser = true) }
    }

    /**
     * Null or blank never matches, even when both sides are null.
     */
    private fun samePlace(theirs: String?, ours: String?): Boolean =
        !theirs.isNullOrBlank() && !ours.isNullOrBlank() && theirs.trim().equals(ours.trim(), ignoreCase = true)
}
