package com.cyreren.app.location

import androidx.lifecycle.LifecycleService
import com.cyreren.app.ai.JourneyMemory
import com.cyreren.app.ai.ViaPoint
import com.cyreren.app.places.PlaceResolver
import com.cyreren.app.places.ResolvedPlace
import app.diagnostics.DiagnosticLog
import geo.distanceMeters
import language.Language
import app.location.tracking.ArrivalConfirmed
import app.location.tracking.JourneyEnded
import app.location.tracking.TravelMode
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class LocationTrackingService : LifecycleService() {

    lateinit var placeResolver: PlaceResolver

    var currentPlace: ResolvedPlace? = null

    // Departure time with the latitude and longitude recorded at that departure.
    var currentFix: Triple<Long, Double, Double>? = null

    suspend fun findTurnaroundPoint(
        journey: JourneyEnded,
        startName: String?,
        endName: String,
        language: Language,
        mode: TravelMode
    ): ViaPoint? {
        // Only a loop, where start and end names match, can have a turnaround point.
        if (!JourneyMemory.isLoop(startName, endName)) return null
        val lat = journey.startLatitude
        val lon = journey.startLongitude
        val pause = if (lat != null && lon != null && mode == TravelMode.DRIVE) {
            val toPause = distanceMeters(lat, lon, journey.pauseLatitude, journey.pauseLongitude)
            val toEnd = distanceMeters(lat, lon, journey.endLatitude, journey.endLongitude)
            // A pause counts only on a drive with a known start, and only when both the pause and
            // the end lie at least 150 m from the start.
            if (toPause < 150.0 || toEnd < 150.0) null else Pair(lat, lon)
        } else null
        val location = when {
            pause != null -> pause
            // A journey that never got 500 m from its start has no turnaround.
            journey.farthestMeters < 500.0 -> return null
            else -> {
                // Haversine distance from the farthest point to the end of the journey
                val farLat = journey.farthestLatitude
                val farLon = journey.farthestLongitude
                val sinLat = sin(Math.toRadians(journey.endLatitude - farLat) / 2)
                val sinLon = sin(Math.toRadians(journey.endLongitude - farLon) / 2)
                val h = sinLon * sinLon * (cos(Math.toRadians(journey.endLatitude)) * cos(Math.toRadians(farLat))) +
                    sinLat * sinLat
                // 6.371E06 is the Earth's mean radius in metres. A farthest point within 500 m of
                // the end is too close to it to be a separate turning point.
                if (atan2(sqrt(h), sqrt(1 - h)) * 2 * 6.371E06 < 500.0) return null
                Pair(farLat, farLon)
            }
        }
        val (pointLat, pointLon) = location
        val (place, uncertain) = resolvePlace(
            pointLat,
            pointLon,
            accurateOnly = true,
            explicitLanguage = language
        )
        // A via point must be resolved accurately and differ from both endpoints, or it adds
        // nothing to the entry.
        if (uncertain) return null
        val name = place.name.trim().takeIf { it.isNotEmpty() } ?: return null
        if (name.equals(startName?.trim(), ignoreCase = true) ||
            name.equals(endName.trim(), ignoreCase = true)
        ) {
            return null
        }
        DiagnosticLog.log(
            "TURNAROUND",
            (if (pause != null) "pause ${journey.pauseDurationMillis / 60000}min" else "farthest") + " \"$name\""
        )
        return ViaPoint(name, pointLat, pointLon)
    }

    suspend fun mergeJourneyEntry(
        startName: String,
        arrival: ArrivalConfirmed,
        language: Language
    ) {
        val recent = runCatching {
            // Looks back three hours, the same 10,800,000 ms limit the merge enforces below. A DAO
            // failure skips the merge.
            getDiaryDao().journeysSince(arrival.arrivalTimeMillis - 3 * 60 * 60 * 1000L)
        }.getOrElse { return }
        // When the latest journey leads back to the start place, the one before
        // it is the outbound trip to the stop.
        val returnEntry = recent.lastOrNull() ?: return
        val openStop = if (namesMatch(returnEntry.destinationPlaceName, startName)) {
            returnEntry
        } else null
        // If the latest entry is not a return to the start, it is the outbound leg and the return
        // leg has no entry yet.
        val outbound = (if (openStop != null) recent.getOrNull(recent.size - 2) else returnEntry)
            ?: return
        val stopName = outbound.destinationPlaceName ?: return
        if (stopName.isBlank()) return

        // Only a stop that is neither home nor a saved place gets merged away.
        val savedNames = runCatching { customPlaceDao.getAll() }
            .getOrDefault(emptyList())
            .map { it.name }
        val isKnownStop = namesMatch(stopName, startName) ||
            stopName.equals("Home", ignoreCase = true) || stopName.equals("Dom", ignoreCase = true) ||
            savedNames.any { namesMatch(it, stopName) }

        val elapsed = arrival.arrivalTimeMillis - outbound.departureTimeMillis
        // Any visit logged within MIN_DWELL_MS of the outbound departure means the stop was a real
        // stay, so nothing is merged.
        val dwelledAtStop = getDiaryDao().countVisitsBetween(
            outbound.departureTimeMillis - MIN_DWELL_MS,
            outbound.departureTimeMillis + MIN_DWELL_MS
        ) >= 1

        val outboundMode =
            if (JourneyMemory.matchesMode(outbound.placeName, TravelMode.WALK)) TravelMode.WALK
            else TravelMode.DRIVE
        val sameMode = openStop == null || JourneyMemory.matchesMode(openStop.placeName, outboundMode)
        val returnsFromStop = openStop == null || namesMatch(openStop.originPlaceName, stopName)
        val untouched = !outbound.editedByUser && outbound.userNote.isNullOrBlank() &&
            (openStop == null || (!openStop.editedByUser && openStop.userNote.isNullOrBlank()))
        // Elapsed must be from 0 to 3 hours. A negative value means the entries are out of order.
        if (isKnownStop || dwelledAtStop || !sameMode || !returnsFromStop || !untouched ||
            elapsed !in 0L..10_800_000L
        ) return

        // The fix is used only if it was recorded at this exact departure.
        val fix = currentFix?.takeIf { it.first == outbound.departureTimeMillis }
        val totalMinutes = outbound.durationMinutes + (openStop?.durationMinutes ?: 0L)
        // With no return entry, the return leg is the straight-line distance from the fix, or 0
        // without a fix.
        val returnMeters = openStop?.distanceMeters ?: if (fix != null) {
            // Haversine distance from the departure fix to the arrival point
            val fixLat = fix.second
            val fixLon = fix.third
            val sinLat = sin(Math.toRadians(arrival.latitude - fixLat) / 2)
            val sinLon = sin(Math.toRadians(arrival.longitude - fixLon) / 2)
            val h = sinLon * sinLon * (cos(Math.toRadians(arrival.latitude)) * cos(Math.toRadians(fixLat))) +
                sinLat * sinLat
            atan2(sqrt(h), sqrt(1 - h)) * 2 * 6.371E06
        } else 0.0
        val distance = returnMeters + (outbound.distanceMeters ?: 0.0)
        val endMillis = openStop?.departureTimeMillis ?: arrival.arrivalTimeMillis
        // At least 1, so 90,000 ms gives 1 minute, not 0.
        val minutes = ((endMillis - outbound.arrivalTimeMillis) / 60_000L).coerceAtLeast(1L)
        // For example, 12,000 m over 30 minutes gives 24 km/h. Zero minutes gives 0 instead of
        // dividing by zero.
        val speedKmh = if (totalMinutes > 0L) distance / 1000.0 / (totalMinutes / 60.0) else 0.0
        val via = if (outboundMode == TravelMode.DRIVE) {
            ViaPoint(stopName, fix?.second, fix?.third)
        } else null
        val text = generateTripText(
            outboundMode,
            outbound.arrivalTimeMillis,
            endMillis,
            minutes,
            distance,
            speedKmh,
            outbound.originPlaceName,
            startName,
            via,
            arrival.latitude,
            arrival.longitude,
            language
        )
        DiagnosticLog.log(
            "REUNITE",
            "#${outbound.id}${openStop?.let { " + #${it.id}" } ?: ""} through unnamed stop \"$stopName\" " +
                "into \"$startName\" ${minutes}min ${distance.toInt()}m text=\"${text.text}\""
        )
        // The return entry is removed because the updated outbound entry below now covers both
        // legs.
        if (openStop != null) {
            getDiaryDao().deleteById(openStop.id)
        }
        getDiaryDao().update(
            outbound.copy(
                text = text.text,
                departureTimeMillis = endMillis,
                durationMinutes = minutes,
                usedAi = text.usedAi,
                distanceMeters = distance,
                destinationPlaceName = startName,
                viaPlaceName = via?.name,
                viaLatitude = via?.latitude,
                viaLongitude = via?.longitude
            )
        )
    }

}
