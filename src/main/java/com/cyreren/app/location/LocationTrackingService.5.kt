package com.cyreren.app.location

import androidx.lifecycle.LifecycleService
import com.cyreren.app.ai.DiaryTextChecks
import com.cyreren.app.ai.PlaceInstruction
import com.cyreren.app.ai.VisitPurpose
import com.cyreren.app.data.DiaryEntryEntity
import com.cyreren.app.data.SettingsRepository
import com.cyreren.app.places.PlaceResolver
import com.cyreren.app.places.ResolvedPlace
import app.diagnostics.DiagnosticLog
import language.Language
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import positioning.FusedLocationClient
import app.location.tracking.ArrivalConfirmed
import app.location.tracking.JourneyTracker
import app.location.tracking.PendingVisit
import app.location.tracking.StayDetectionConfig
import app.location.tracking.StayEnded
import x2.j_2

class LocationTrackingService : LifecycleService() {

    // Id of the diary entry the current stay is written to.
    var entryId: Long? = null

    // Visit waiting to be confirmed; its details are taken over when an arrival is merged.
    var pendingVisit: PendingVisit? = null

    var pendingArrival: ArrivalConfirmed? = null

    var pendingPlaceName: String? = null

    var hasStartFix = false

    var hasEndFix = false

    var decisionRule: String? = null

    var endAddress: String? = null

    var lastOriginName: String? = null

    lateinit var locationClient: FusedLocationClient

    lateinit var settingsRepository: SettingsRepository

    lateinit var placeResolver: PlaceResolver

    lateinit var journeyTracker: JourneyTracker

    // Finished visits departing before this time are not merged with a new arrival.
    var lastUpdateMillis = 0L

    var currentFix: j_2? = null

    var currentPlace: ResolvedPlace? = null

    var currentPlaceNotified = false

    val stayDetectionConfig = StayDetectionConfig()

    /**
     * A new entry starts with arrival equal to departure, zero duration, and marked in progress.
     */
    suspend fun insertNewPlace(place: ResolvedPlace, lat: Double, lng: Double, timeMillis: Long, language: Language) =
        getDiaryDao().insert(
            DiaryEntryEntity(
                text = describePlace(place, language),
                placeName = place.name,
                category = place.category,
                latitude = lat,
                longitude = lng,
                arrivalTimeMillis = timeMillis,
                departureTimeMillis = timeMillis,
                durationMinutes = 0L,
                editedByUser = false,
                inProgress = true
            )
        )

    // Recent journeys fall back to an empty list when they can't be read.
    suspend fun instructionForPlace(placeName: String) =
        PlaceInstruction.forPlace(
            placeName,
            runCatching {
                getDiaryDao().recentJourneys()
            }.getOrDefault(emptyList())
        )

    // Folds a finished stay into the previous entry of the same day when both notes say the same
    // and it is the same place; the stay's own entry is deleted.
    suspend fun mergeSameDayNote(
        entryId: Long,
        place: ResolvedPlace,
        event: StayEnded,
        now: Long,
        note: String
    ): DiaryEntryEntity? {
        val prevEntry = getDiaryDao().latestEntryBefore(now) ?: return null
        // A stay never folds into itself or into an entry that is still open.
        if (prevEntry.id == entryId || prevEntry.inProgress) return null
        val prevIsJourney = prevEntry.category == "journey"
        val isHome = prevEntry.isHome
        val prevLat = prevEntry.latitude
        val prevLon = prevEntry.longitude
        val prevArrival = prevEntry.arrivalTimeMillis
        val prevName = prevEntry.placeName
        val prevText = prevEntry.text

        val newName = place.name
        val zone = ZoneId.systemDefault()
        // Both timestamps are compared as local dates in the system zone, so a stay that crosses
        // midnight is not folded.
        if (prevIsJourney || isHome || now < prevArrival ||
            Instant.ofEpochMilli(prevArrival).atZone(zone).toLocalDate() !=
            Instant.ofEpochMilli(now).atZone(zone).toLocalDate() ||
            !DiaryTextChecks.similar(prevText, note)
        ) return null
        // Place identity: the same name folds on its own; otherwise within 150 m.
        if (!prevName.trim().equals(newName.trim(), ignoreCase = true)) {
            // Great-circle distance (haversine) in meters.
            val lat1 = Math.toRadians(prevLat)
            val lat2 = Math.toRadians(event.latitude)
            val dLat = Math.toRadians(event.latitude - prevLat)
            val dLon = Math.toRadians(event.longitude - prevLon)
            val sinLat = Math.sin(dLat / 2)
            val sinLon = Math.sin(dLon / 2)
            val h = sinLon * sinLon * (Math.cos(lat2) * Math.cos(lat1)) + sinLat * sinLat
            // 6.371E6 is the Earth's radius in meters. For example, 0.001° of latitude comes to
            // about 111 m.
            val distance = Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 2 * 6.371E6
            // The negated test also rejects a NaN distance, which appears if rounding pushes h
            // above 1.
            if (!(distance <= 150.0)) return null
        }
        DiagnosticLog.log("MERGE-TEXT", "#$entryId says what #${prevEntry.id} \"${prevEntry.placeName}\" says, joined into it")
        val departureTime = event.departureTimeMillis
        val entry = prevEntry.copy(
            departureTimeMillis = departureTime,
            durationMinutes = kotlin.math.max((departureTime - prevArrival) / 60000, 1L)
        )
        // The update runs before the delete, so a failed update leaves the stay's own entry in
        // place.
        getDiaryDao().update(entry)
        getDiaryDao().deleteById(entryId)
        return entry
    }

    // Joins an arrival to an earlier entry at the same place: a visit left shortly before,
    // or the stay still in progress earlier the same day. Returns false when nothing matches.
    suspend fun mergeArrival(
        arrival: ArrivalConfirmed,
        place: ResolvedPlace,
        language: Language
    ): Boolean {
        val recentlyLeftSamePlace = getDiaryDao().latestFinishedVisit()?.takeIf { prev ->
            if (prev.departureTimeMillis < lastUpdateMillis) return@takeIf false
            val prevLat = prev.latitude
            val prevLon = prev.longitude
            val prevDeparture = prev.departureTimeMillis
            val prevName = prev.placeName
            val newName = place.name
            val venueConfident = place.venueConfident
            val savedMatch = place.savedByUser && namesMatch(prev.placeName, place.name)
            // A position of exactly 0,0 counts as no fix.
            if (prevLat == 0.0 && prevLon == 0.0) return@takeIf false
            // Left no more than 40 minutes before this arrival.
            val gap = arrival.arrivalTimeMillis - prevDeparture
            // 2_400_000 ms is 40 minutes. A negative gap means the earlier visit departs after
            // this arrival, so it is rejected.
            if (gap < 0L || gap > 2_400_000L) return@takeIf false
            // Great-circle distance (haversine) in meters.
            val lat1 = Math.toRadians(prevLat)
            val lat2 = Math.toRadians(arrival.latitude)
            val dLat = Math.toRadians(arrival.latitude - prevLat)
            val dLon = Math.toRadians(arrival.longitude - prevLon)
            val sinLat = Math.sin(dLat / 2)
            val sinLon = Math.sin(dLon / 2)
            val h = sinLon * sinLon * (Math.cos(lat2) * Math.cos(lat1)) + sinLat * sinLat
            val distance = Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 2 * 6.371E6
            // A user-saved place whose name matches gets a 300 m radius instead of 150 m. A
            // confidently identified venue with a different name never merges, whatever the
            // distance.
            !(distance > (if (savedMatch) 300.0 else 150.0) ||
                venueConfident && !prevName.trim().equals(newName.trim(), ignoreCase = true))
        }
        // This fallback runs only when no recently left visit matched. It needs an in-progress,
        // non-journey, non-home entry from the same local day that arrived no later than this
        // arrival.
        val prev = recentlyLeftSamePlace
            ?: getDiaryDao().latestEntryBefore(arrival.arrivalTimeMillis)?.takeIf { entry ->
                val isJourney = entry.category == "journey"
                val isHome = entry.isHome
                val prevLat = entry.latitude
                val prevLon = entry.longitude
                val prevArrival = entry.arrivalTimeMillis
                val prevName = entry.placeName
                val newName = place.name
                val venueConfident = place.venueConfident
                val savedMatch = place.savedByUser && namesMatch(entry.placeName, place.name)
                val inProgress = entry.inProgress
                val zone = ZoneId.systemDefault()
                if (isJourney || isHome || !inProgress || (prevLat == 0.0 && prevLon == 0.0)) return@takeIf false
                val arrivalTime = arrival.arrivalTimeMillis
                if (arrivalTime < prevArrival) return@takeIf false
                val toLocalDate = { millis: Long -> Instant.ofEpochMilli(millis).atZone(zone).toLocalDate() }
                if (toLocalDate(prevArrival) != toLocalDate(arrivalTime)) return@takeIf false
                // Great-circle distance (haversine) in meters.
                val lat1 = Math.toRadians(prevLat)
                val lat2 = Math.toRadians(arrival.latitude)
                val dLat = Math.toRadians(arrival.latitude - prevLat)
                val dLon = Math.toRadians(arrival.longitude - prevLon)
                val sinLat = Math.sin(dLat / 2)
                val sinLon = Math.sin(dLon / 2)
                val h = sinLon * sinLon * (Math.cos(lat2) * Math.cos(lat1)) + sinLat * sinLat
                val distance = Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 2 * 6.371E6
                !(distance > (if (savedMatch) 300.0 else 150.0) ||
                    venueConfident && !prevName.trim().equals(newName.trim(), ignoreCase = true))
            }
            ?: return false
        DiagnosticLog.log(
            "MERGE",
            "arrival joins #${prev.id} \"${prev.placeName}\" (shortGap=${recentlyLeftSamePlace != null})"
        )
        // The pending visit is taken and cleared before any database write.
        val pending = pendingVisit
        pendingVisit = null
        // Drop journeys recorded between leaving and coming back.
        getDiaryDao().deleteJourneysArrivingBetween(
            prev.departureTimeMillis - 2 * 60_000,
            arrival.arrivalTimeMillis + 2 * 60_000
        )
        // An unsaved place without a note keeps the earlier entry's name and category.
        var nowPlace = place
        if (!nowPlace.savedByUser) {
            val userNote = nowPlace.userNote
            if (userNote == null || userNote.isBlank()) {
                // The logo is dropped because the name and category now come from the earlier
                // entry.
                nowPlace = nowPlace.copy(name = prev.placeName, category = prev.category, logoUrl = null)
            }
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = arrival.arrivalTimeMillis
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // Continuing the earlier stay's purpose is tried only when there is no pending visit.
        val continuing = if (pending != null) {
            null
        } else {
            VisitPurpose.continueSameStay(nowPlace.userNote, language, prev.text, hour)
        }
        // Note precedence: the pending visit's note, then the continued purpose, then the place's
        // own note.
        val userNote = pending?.place?.userNote ?: continuing?.note ?: nowPlace.userNote
        val resolved = nowPlace.copy(userNote = userNote)

        // Without a pending visit, these fields are reset to null or false rather than kept.
        this.pendingPlaceName = pending?.pendingPlaceName
        this.hasStartFix = pending != null && pending.hasStartFix
        this.hasEndFix = pending != null && pending.hasEndFix
        this.decisionRule = pending?.decisionRule ?: continuing?.rule
        this.endAddress = pending?.endAddress
        this.lastOriginName = pending?.lastOriginName
        this.currentPlace = resolved
        // The merged place counts as not yet notified.
        this.currentPlaceNotified = false
        this.pendingArrival = null
        getDiaryDao().update(
            prev.copy(
                text = if (prev.editedByUser) {
                    prev.text
                } else {
                    describePlace(resolved, language)
                },
                placeName = resolved.name,
                category = resolved.category,
                inProgress = true
            )
        )
        // Later writes for this stay go to the earlier entry.
        this.entryId = prev.id
        return true
    }
}
