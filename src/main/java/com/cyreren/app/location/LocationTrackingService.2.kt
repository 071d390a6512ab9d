package com.cyreren.app.location

import androidx.lifecycle.LifecycleService
import com.cyreren.app.ai.CategoryPhrasing
import com.cyreren.app.ai.GeneratedEntryText
import com.cyreren.app.ai.ViaPoint
import com.cyreren.app.ai.WeatherLookup
import com.cyreren.app.data.DiaryDao
import com.cyreren.app.data.DiaryEntryEntity
import com.cyreren.app.data.SettingsRepository
import com.cyreren.app.places.PlaceResolver
import com.cyreren.app.places.ResolvedPlace
import com.cyreren.app.location.tracking.ConfirmedStay
import app.location.tracking.DiaryDaoProvider
import app.location.tracking.JourneyEnded
import language.Language
import app.location.tracking.PendingVisit
import app.location.tracking.StayDetectionConfig
import app.location.tracking.TravelMode
import app.diagnostics.DiagnosticLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first

/**
 * Service that watches the user's position, detects stays and journeys
 * and writes them to the diary.
 */
class LocationTrackingService : LifecycleService() {

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others in this scope.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The provider is created on first access to the DAO, not when the service is constructed.
     */
    private val diaryDaoLazy = lazy { DiaryDaoProvider(this) }

    // Current "candidate" for a stay.
    private var pendingVisit: PendingVisit? = null

    // Stay currently being tracked.
    private var dwellSession: ConfirmedStay? = null

    // Id of the diary entry of the visit that is currently open.
    private var openVisitEntryId: Long? = null

    // Name of the place the current journey started from.
    private var lastOriginName: String? = null

    // Place where the user currently is.
    private var currentPlace: ResolvedPlace? = null

    // Last resolved journey destination and whether it is home.
    private var lastDestination: Pair<ResolvedPlace, Boolean>? = null

    // End time and position of the last recorded journey.
    private var lastJourneyEnd: Triple<Long, Double, Double>? = null

    // User settings
    private lateinit var settingsRepository: SettingsRepository

    // Diary entries
    private val diaryDao: DiaryDao get() = diaryDaoLazy.value.service

    private val eventSink = StayDetectionConfig()
    private lateinit var placeResolver: PlaceResolver

    // -----------------------------------------------------------------------
    // Journeys

    private suspend fun processLocation(
        journey: JourneyEnded,
    ) {
        val lang = Language.fromCode(settingsRepository.appLanguage.first())

        // Duration is floored to 1 minute, so a 30-second trip reports 1 min and a 45-minute trip
        // reports 45.
        val durationMinutes = maxOf((journey.endTimeMillis - journey.startTimeMillis) / 60_000L, 1L)
        val durationHours = (journey.endTimeMillis - journey.startTimeMillis) / 3_600_000.0
        // A zero or negative span gives 0 km/h instead of dividing by zero. For example, 2000 m in
        // 0.5 h gives 4 km/h.
        val averageKmh = if (durationHours > 0) (journey.distanceMeters / 1000.0) / durationHours else 0.0
        // The limit is inclusive: exactly 7 km/h counts as walking, and anything faster as
        // driving.
        val mode = if (averageKmh <= 7.0) TravelMode.WALK else TravelMode.DRIVE

        // Where the trip ended (the next place, e.g. home or the restaurant).
        val (destResolved, destIsHome) = resolvePlace(journey.endLatitude, journey.endLongitude, lang, false)
        // This is set before the round-trip check, so a dropped trip still updates the last
        // destination.
        lastDestination = Pair(destResolved, destIsHome)
        val destinationName = if (destIsHome) {
            // A home destination gets a fixed localized name, and that name is what the origin
            // comparison and the stored entry see.
            if (lang == Language.PL) "Dom" else "Home"
        } else destResolved.name

        val dwellDurationMs = journey.endTimeMillis - journey.startTimeMillis

        // A trip back to its starting place is kept only when it was long or far enough.
        val origin = lastOriginName
        // A trip that ends where it started counts as a round trip when the names match after
        // trimming, ignoring case. A blank or missing origin never matches.
        if (!origin.isNullOrBlank() && origin.trim().equals(destinationName.trim(), ignoreCase = true)) {
            val longTrip = dwellDurationMs >= 20 * 60_000L && journey.distanceMeters >= 800.0
            // The round trip is kept when it lasted at least 20 minutes and covered at least 800
            // m, or when it covered at least 1500 m regardless of time. For example, 25 min over
            // 900 m is kept, 10 min over 1200 m is dropped, and 10 min over 1600 m is kept.
            if (!longTrip && journey.distanceMeters < 1500.0) {
                // The origin is cleared even for a dropped trip, so the next journey does not
                // start from it.
                lastOriginName = null
                return
            }
        }

        // Intermediate point of the trip, if any.
        val via: ViaPoint? = findTurnaroundPoint(journey, lastOriginName, destinationName, lang, mode)

        DiagnosticLog.log(
            "TRIP",
            "mode=$mode ${durationMinutes}min ${journey.distanceMeters.toInt()}m " +
                "from=\"${lastOriginName ?: ""}\" to=\"${destinationName}\" " +
                "farthest=${journey.farthestMeters.toInt()}m via=\"${via?.name ?: ""}\"",
        )

        val text: GeneratedEntryText = generateTripText(
            mode = mode,
            startTimeMillis = journey.startTimeMillis,
            endTimeMillis = journey.endTimeMillis,
            durationMinutes = durationMinutes,
            distanceMeters = journey.distanceMeters,
            averageSpeedKmh = averageKmh,
            originPlaceName = lastOriginName,
            destinationPlaceName = destinationName,
            viaPoint = via,
            endLatitude = journey.endLatitude,
            endLongitude = journey.endLongitude,
            lang = lang,
        )

        // Only trips that get past the round-trip check update the end time and position.
        lastJourneyEnd = Triple(journey.endTimeMillis, journey.endLatitude, journey.endLongitude)

        val summary = text.text
        val title = when (lang) {
            Language.PL -> if (mode == TravelMode.WALK) "W drodze (pieszo)" else "W drodze (pojazdem)"
            else -> if (mode == TravelMode.WALK) "On the way (on foot)" else "On the way (by vehicle)"
        }

        val existing: DiaryEntryEntity? = null // no entry yet here
        if (existing != null) {
            diaryDao.update(
                existing.copy(
                    text = summary,
                    title = title,
                    endTimeMillis = journey.endTimeMillis,
                    durationMinutes = durationMinutes,
                    usedAi = text.usedAi,
                    isOngoing = false,
                    distanceMeters = journey.distanceMeters,
                    originPlaceName = existing.originPlaceName ?: lastOriginName,
                    destinationPlaceName = existing.destinationPlaceName ?: destinationName,
                    viaPlaceName = via?.name,
                    viaLatitude = via?.latitude,
                    viaLongitude = via?.longitude,
                ),
            )
        } else {
            diaryDao.insert(
                DiaryEntryEntity(
                    text = summary,
                    title = title,
                    category = "journey",
                    latitude = 0.0,
                    longitude = 0.0,
                    startTimeMillis = journey.startTimeMillis,
                    endTimeMillis = journey.endTimeMillis,
                    durationMinutes = durationMinutes,
                    isManual = false,
                    usedAi = text.usedAi,
                    distanceMeters = journey.distanceMeters,
                    originPlaceName = lastOriginName,
                    destinationPlaceName = destinationName,
                    viaPlaceName = via?.name,
                    viaLatitude = via?.latitude,
                    viaLongitude = via?.longitude,
                ),
            )
        }

        // The origin is used for one recorded journey only.
        lastOriginName = null
    }

    // -----------------------------------------------------------------------
    // Dwell-period stays (stop candidates)

    /** Records the pending stay as a visit once it has lasted at least 20 minutes at a known place. */
    private suspend fun promotePendingStay(nowMillis: Long) {
        val pending = pendingVisit
        // The 20 minutes run from when the candidate was first seen, not from the last update.
        if (pending == null || nowMillis - pending.sinceMillis < 20 * 60_000L) return
        // With no current place the candidate is kept, so a later call can still promote it.
        val place = currentPlace ?: return
        val lang = Language.fromCode(settingsRepository.appLanguage.first())
        pendingVisit = null
        dwellSession = null
        // The visit is recorded from the time the candidate started, not from now.
        openVisitEntryId = recordStay(place, pending.latitude, pending.longitude, pending.sinceMillis, lang)
    }

    /** Weather summary for the position, or null when cloud services are not allowed or the lookup fails. */
    private suspend fun fetchWeatherSummary(latitude: Double, longitude: Double, lang: Language): String? {
        if (!settingsRepository.cloudServicesAllowed()) return null
        return runCatching { WeatherLookup.summary(latitude, longitude, lang) }.getOrNull()
    }

    companion object {
        /**
         * Composes the place description shown to the user:
         * - "On X, near Y." when the place has a nearby landmark and was not saved by the user,
         * - "At X, activity." for a saved place without a user note, the activity
         *   being derived from the place name,
         * - "At X." otherwise.
         */
        fun describePlace(place: ResolvedPlace, lang: Language): String {
            // An activity phrase is added only for places the user saved without a note.
            val activity = if (place.savedByUser && place.userNote.isNullOrBlank()) {
                CategoryPhrasing.activityPhraseFor(null, lang, place.name)
            } else ""
            val landmark = place.nearbyLandmark?.trim()?.takeIf { it.isNotEmpty() }
            // A landmark that is blank after trimming counts as absent. Landmark wording is never
            // used for saved places.
            if (landmark != null && !place.savedByUser) {
                val onText = if (lang == Language.PL) "Przy ${place.name}, w okolicy $landmark."
                             else "On ${place.name}, near $landmark."
                return onText
            }
            val at = if (lang == Language.PL) "W ${place.name}" else "At ${place.name}"
            return if (lang == Language.PL) {
                if (activity.isNotBlank()) "$at, $activity." else "$at."
            } else {
                if (activity.isNotBlank()) "$at, $activity." else "$at."
            }
        }

        /** True when both names are non-blank and equal after trimming, ignoring case. */
        internal fun namesMatch(a: String?, b: String?): Boolean =
            !a.isNullOrBlank() && !b.isNullOrBlank() &&
                a.trim().equals(b.trim(), ignoreCase = true)
    }
}
