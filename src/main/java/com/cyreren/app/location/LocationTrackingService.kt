package com.cyreren.app.location

import W1.a_2
import W2.A_2
import W2.G_2
import androidx.lifecycle.LifecycleService
import com.cyreren.app.data.SettingsRepository
import com.cyreren.app.places.PlaceResolver
import com.cyreren.app.places.ResolvedPlace
import common.FlaggedValue
import app.diagnostics.DiagnosticLog
import kotlinx.coroutines.flow.first
import language.Language
import positioning.FusedLocationClient
import app.location.tracking.ArrivalConfirmed
import app.location.tracking.CustomPlaceDaoProvider
import app.location.tracking.DiaryDaoProvider
import app.location.tracking.JourneyTracker
import app.location.tracking.LocationUpdateCallback
import app.location.tracking.OpenVisit
import app.location.tracking.PendingVisit
import app.location.tracking.StayDetectionConfig
import app.location.tracking.StayEnded
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Service that tracks the user's location, detects stays at places and records
 * them as diary entries.
 */
class LocationTrackingService : LifecycleService() {

    lateinit var locationClient: FusedLocationClient
    lateinit var settingsRepository: SettingsRepository
    lateinit var placeResolver: PlaceResolver
    lateinit var journeyStore: JourneyTracker

    private val stayConfig = StayDetectionConfig()

    private val serviceScope = A_2.a(a_2.G(
        A_2.c(), G_2.a
    ))

    private val diaryDaoLazy = lazy { DiaryDaoProvider(this@LocationTrackingService) }
    private val customPlaceDao = lazy { CustomPlaceDaoProvider(this) }

    private var hasEndFix = false

    private var endAddress: String? = null

    private var hasStartFix = false

    /** Place resolution prepared in advance; consumed by the next arrival. */
    private var activeNotification: Pair<ResolvedPlace, Boolean>? = null

    /** Arrival time of the latest stay at home. */
    private var lastUpdateMillis: Long = 0L

    /** Arrival kept without an entry until the place is saved or annotated. */
    private var dwellSession: ArrivalConfirmed? = null

    private var lastRequestMillis: Long = 0L
    private var currentFix: Triple<Double, Double, Long>? = null

    private var lastFix: Triple<Double, Double, Long>? = null

    private var decisionRule: String? = null

    private var pendingVisit: PendingVisit? = null

    private val locationCallback = LocationUpdateCallback(this)

    /** Name of the place we just left. */
    private var lastPlaceName: String? = null
    private var lastOriginName: String? = null

    /** Id of the diary row of the current visit. */
    private var entryId: Long? = null
    private var atHome = false

    private var currentPlace: ResolvedPlace? = null

    private var pendingPlaceName: String? = null

    @Volatile
    private var activeContinuation: OpenVisit? = null

    companion object {

        const val NOTIFICATION_ID = 0

        val MIN_UPDATE_INTERVAL_MS = TimeUnit.HOURS.toMillis(24)

        val MIN_DWELL_MS = TimeUnit.MINUTES.toMillis(3)
        val LOCATION_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(90)

        /**
         * Local midnight in the default zone, so 15:30 maps to 00:00 of the same day.
         */
        private fun startOfDayMillis(timeMillis: Long): Long = Calendar.getInstance().apply {
            this.timeInMillis = timeMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * Continues an entry that was left open, and finishes it when the stay ended
     * while the service was off.
     */
    private suspend fun resumeDiaryEntry(interrupted: FlaggedValue<OpenVisit>) {
        val (entry, lastSeenMillis) = interrupted.value
        val language = Language.fromCode(settingsRepository.appLanguage.first())

        val found = resolvePlace(entry.latitude, entry.longitude, language, false).first
        // The stored name always wins. The stored category wins unless it is null.
        val place = found.copy(name = entry.placeName, category = entry.category ?: found.category)

        atHome = false
        // The existing row id is set before analyzeVisit and the StayEnded below run.
        entryId = entry.id

        analyzeVisit(place, entry.arrivalTimeMillis, previousName = null, language)
        // Forces the stored name back in case analyzeVisit replaced currentPlace.
        currentPlace = (currentPlace ?: place).copy(name = entry.placeName)

        // A false flag means the stay already ended, so it is closed at the last time it was seen.
        if (!interrupted.flag) {
            // The stay cannot end before it started.
            val endMillis = lastSeenMillis.coerceAtLeast(entry.arrivalTimeMillis)
            DiagnosticLog.log(
                "RESUME", "finishing #${entry.id} \"${entry.placeName}\" that ended while the service was off"
            )
            handleLocationUpdate(
                StayEnded(
                    latitude = entry.latitude,
                    longitude = entry.longitude,
                    startTimeMillis = entry.arrivalTimeMillis,
                    endTimeMillis = endMillis
                )
            )
        }
    }

    // ---------------------------------------------------------------------------
    // Dwell session handlers
    // ---------------------------------------------------------------------------

    private suspend fun handleArrival(arrival: ArrivalConfirmed) {
        val language = Language.fromCode(settingsRepository.appLanguage.first())
        // Read and cleared together, so a departure name reaches only one arrival.
        val departedFrom = lastPlaceName
        lastPlaceName = null

        // A resolution prepared in advance is used once instead of resolving again.
        val (resolved, isHome) = activeNotification
            ?.also { activeNotification = null }
            ?: resolvePlace(arrival.latitude, arrival.longitude, language, false)
        atHome = isHome

        currentPlace = resolved
        // Any unrecorded arrival from before is dropped when a new one comes in.
        dwellSession = null

        DiagnosticLog.log("ARRIVAL", "\"${resolved.name}\" home=$isHome saved=${resolved.savedByUser}")

        when {
            // Home and saved places are merged into the journey before any other step, including
            // the home return below.
            isHome || resolved.savedByUser -> mergeJourneyEntry(resolved.name, arrival, language)
        }

        // A late-night stay is registered for the day that breaks at noon, so a stay
        // after midnight still counts for the previous evening.
        val hour = Calendar.getInstance().apply { timeInMillis = arrival.arrivalTimeMillis }
            .get(Calendar.HOUR_OF_DAY)
        // Hour in the device's default time zone; 22–23 and 0–5 count as night.
        if (hour >= 22 || hour < 6) {
            // Uses epoch milliseconds, so the noon boundary is in UTC, not local time. An arrival
            // at 01:00 UTC on epoch day 20000 gives (20000·86400000 + 3600000 − 43200000) /
            // 86400000 = 19999.
            val day = (arrival.arrivalTimeMillis - TimeUnit.HOURS.toMillis(12)) / TimeUnit.DAYS.toMillis(1)
            settingsRepository.registerNightStay(arrival.latitude, arrival.longitude, day)
        }

        // A home arrival writes no diary entry and resets all per-visit state, so the next trip
        // starts clean.
        if (isHome) {
            lastUpdateMillis = arrival.arrivalTimeMillis
            pendingVisit = null; entryId = null
            hasStartFix = false; hasEndFix = false; decisionRule = null; endAddress = null; lastOriginName = null; pendingPlaceName = null
            return
        }

        // When confirmArrival returns true, this arrival is fully handled.
        if (confirmArrival(arrival, resolved, language)) return

        analyzeVisit(resolved, arrival.arrivalTimeMillis, departedFrom, language)

        // A place the user neither saved nor annotated gets no entry yet.
        val place = currentPlace ?: resolved
        // An entry needs the place to be saved or to carry a non-blank note. Otherwise the arrival
        // waits in dwellSession with no row id.
        if (!place.savedByUser && place.userNote.isNullOrBlank()) {
            dwellSession = arrival
            entryId = null
            return
        }

        pendingVisit = null
        entryId = recordVisit(place, arrival.latitude, arrival.longitude, arrival.arrivalTimeMillis, language)
    }

}
