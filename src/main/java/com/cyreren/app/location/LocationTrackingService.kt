/*
 * Runs as a foreground location service that turns location events into diary rows: arrivals open
 * visits, ended stays get generated text, and ended journeys become trip rows. Each handler
 * (handleArrival, finishStay, recordJourney, promotePendingStay, resumeDiaryEntry) first reads the
 * app language, then names the position through resolvePlace, which tries home, then saved places,
 * then user-edited entries, then the map resolver. The handlers share mutable per-visit state:
 * currentPlace, entryId, dwellSession, pendingVisit and the analysis fields that analyzeVisit
 * fills in. setPendingVisit copies those fields, so every path that closes a stay must call it
 * before it clears them. onCreate must finish before any handler runs, because it assigns the
 * lateinit client, settings and resolver that every handler uses.
 */
package com.cyreren.app.location

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import com.cyreren.app.MainActivity
import com.cyreren.app.R
import com.cyreren.app.ai.CategoryPhrasing
import com.cyreren.app.ai.DiaryMemory
import com.cyreren.app.ai.DiaryTextChecks
import com.cyreren.app.ai.DiaryTextWriter
import com.cyreren.app.ai.GeneratedEntryText
import com.cyreren.app.ai.JourneyFacts
import com.cyreren.app.ai.JourneyMemory
import com.cyreren.app.ai.LearnedVisit
import com.cyreren.app.ai.PlaceInstruction
import com.cyreren.app.ai.PriorNotes
import com.cyreren.app.ai.TripSize
import com.cyreren.app.ai.ViaPoint
import com.cyreren.app.ai.VisitFacts
import com.cyreren.app.ai.VisitPurpose
import com.cyreren.app.ai.WeatherLookup
import com.cyreren.app.data.CustomPlaceDao
import com.cyreren.app.data.DiaryDao
import com.cyreren.app.data.DiaryDatabase
import com.cyreren.app.data.DiaryEntryEntity
import com.cyreren.app.data.SettingsRepository
import com.cyreren.app.geo.GeoDistance.distanceMeters
import com.cyreren.app.places.AddressLabel
import com.cyreren.app.places.PlaceResolver
import com.cyreren.app.places.ResolvedPlace
import app.diagnostics.DiagnosticLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import language.Language
import app.location.tracking.AppLanguageLoader
import app.location.tracking.ArrivalConfirmed
import app.location.tracking.JourneyEnded
import app.location.tracking.JourneyTracker
import app.location.tracking.LocationStartErrorReporter
import app.location.tracking.LocationUpdateCallback
import app.location.tracking.OpenVisit
import app.location.tracking.PendingVisit
import app.location.tracking.PermissionErrorHandler
import app.location.tracking.ServiceStarter
import app.location.tracking.StayDetectionConfig
import app.location.tracking.StayEnded
import app.location.tracking.TravelMode
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Service that tracks the user's location, detects stays at places and records
 * them as diary entries.
 */
class LocationTrackingService : LifecycleService() {

    /**
     * Assigned in onCreate and used only by startLocationUpdates and onDestroy; as a lateinit
     * property, reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var fusedClient: FusedLocationProviderClient
    /**
     * Assigned in onCreate. Every handler reads the app language and other settings through it, so
     * no handler may run before onCreate.
     */
    lateinit var settingsRepository: SettingsRepository
    lateinit var placeResolver: PlaceResolver
    lateinit var journeyStore: JourneyTracker

    @JvmField val stayDetectionConfig = StayDetectionConfig()

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings; onDestroy
     * cancels the whole scope, which stops all work launched in it.
     */
    @JvmField val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The database is opened on first use through getDiaryDao; Kotlin's default lazy is
     * synchronized, so concurrent first calls still get a single DAO.
     */
    val diaryDaoLazy: Lazy<DiaryDao> = lazy { DiaryDatabase.get(this).diaryDao() }
    /**
     * Opened on first use, by findNearestCustomPlace and by the saved-name check in
     * mergeJourneyEntry.
     */
    private val customPlaceDao: CustomPlaceDao by lazy { DiaryDatabase.get(this).customPlaceDao() }

    /**
     * Filled by analyzeVisit with its alreadyVisitedToday result, copied into PendingVisit by
     * setPendingVisit, restored by mergeArrival and cleared after every stay and on each home
     * arrival.
     */
    private var visitedHereEarlierToday = false

    /**
     * Holds the example from DiaryMemory.learn for the current place; finishStay passes it to
     * VisitFacts as sampleNote.
     */
    private var learnedExample: String? = null

    /**
     * Holds analyzeVisit's isHome, which is true when the departure name contains "Home" or "Dom";
     * finishStay passes it to VisitFacts as fromHome.
     */
    private var cameFromHome = false

    /** Place resolution prepared in advance; consumed by the next arrival. */
    private var preparedDestination: Pair<ResolvedPlace, Boolean>? = null

    /** Arrival time of the latest stay at home. */
    private var lastHomeArrivalMillis: Long = 0L

    /** Arrival kept without an entry until the place is saved or annotated. */
    private var dwellSession: ArrivalConfirmed? = null

    @JvmField var lastRequestMillis: Long = 0L
    @JvmField var currentFix: Triple<Double, Double, Long>? = null

    /**
     * Holds the rule of PriorNotes.decide, or the rule of VisitPurpose.continueSameStay when
     * mergeArrival resumes a visit; finishStay passes it to VisitFacts as purpose.
     */
    private var decisionRule: String? = null

    /**
     * Set by setPendingVisit after each closed stay. handleArrival, promotePendingStay and
     * mergeArrival clear it when a new visit takes over, and mergeArrival reads it to restore the
     * analysis of the visit being resumed.
     */
    @JvmField var pendingVisit: PendingVisit? = null

    /**
     * The same instance is passed to requestLocationUpdates and removeLocationUpdates, so removal
     * in onDestroy matches the registration.
     */
    val locationListener = LocationUpdateCallback(this)

    /** Name of the place we just left. */
    private var lastPlaceName: String? = null
    /**
     * Despite its name, analyzeVisit stores the learned rule (visit.rule) here and mergeArrival
     * stores pending.learnedRule; finishStay passes it to VisitFacts as styleRule.
     */
    private var lastOriginName: String? = null

    // End time and position of the last recorded journey.
    private var lastJourneyEnd: Triple<Long, Double, Double>? = null

    /** Id of the diary row of the current visit. */
    private var entryId: Long? = null
    /**
     * Set from resolvePlace's home flag at each arrival; while it is true, finishStay writes
     * nothing and only records "Home"/"Dom" as the place just left.
     */
    private var atHome = false

    /**
     * Place of the ongoing stay, which may carry a note that analyzeVisit or mergeArrival put in
     * place of the user's note; finishStay clears it, so it is null between stays.
     */
    private var currentPlace: ResolvedPlace? = null

    /**
     * Departure place name that analyzeVisit received; finishStay passes it to VisitFacts as
     * origin.
     */
    private var pendingPlaceName: String? = null

    @Volatile @JvmField
    var openVisit: OpenVisit? = null

    companion object {

        /**
         * Passed to startForeground; Android requires a foreground notification id other than
         * zero.
         */
        const val NOTIFICATION_ID = 1
        private const val TAG = "LocationTrackingService"

        val OPEN_VISIT_MAX_AGE_MS = TimeUnit.HOURS.toMillis(24)

        /**
         * Three minutes, 180,000 ms. mergeJourneyEntry uses it as a window on either side of the
         * outbound journey's end: a visit found inside that window means the user stopped at the
         * stop.
         */
        val MIN_DWELL_MS = TimeUnit.MINUTES.toMillis(3)
        /**
         * 90 minutes; setPendingVisit stores the current time plus this value in each
         * PendingVisit.
         */
        val PENDING_VISIT_LIFETIME_MS = TimeUnit.MINUTES.toMillis(90)

        /**
         * Local midnight in the default time zone for the given instant; for example, 14:30 on a
         * day gives 00:00 of that same day.
         */
        private fun startOfDayMillis(timeMillis: Long): Long = Calendar.getInstance().apply {
            this.timeInMillis = timeMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        /**
         * Composes the place description shown to the user:
         * - "On X, near Y." when the place has a nearby landmark and was not saved by the user,
         * - "At X, activity." for a saved place without a user note, the activity
         *   being derived from the place name,
         * - "At X." otherwise.
         */
        fun describePlace(place: ResolvedPlace, lang: Language): String {
            // Only saved places without a note get an activity phrase; for any other place the
            // phrase stays empty and the text ends after the name.
            val activity = if (place.savedByUser && place.userNote.isNullOrBlank()) {
                CategoryPhrasing.activityPhraseFor(null, lang, place.name)
            } else ""
            // A blank or whitespace-only landmark counts as no landmark.
            val landmark = place.nearbyLandmark?.trim()?.takeIf { it.isNotEmpty() }
            // The landmark form applies only to unsaved places. For example, unsaved "Main St"
            // with landmark "Park" gives "On Main St, near Park.", while a saved place never gets
            // this form, even when it has a landmark.
            if (landmark != null && !place.savedByUser) {
                val onText = if (lang == Language.PL) "Przy ${place.name}, w okolicy $landmark."
                             else "On ${place.name}, near $landmark."
                return onText
            }
            // Example: a saved "Gym" with no note gives "At Gym, " followed by the activity phrase
            // and a period; an unsaved place with no landmark gives just "At Gym."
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

    /**
     * Continues an entry that was left open, and finishes it when the stay ended
     * while the service was off.
     */
    internal suspend fun resumeDiaryEntry(interrupted: Pair<OpenVisit, Boolean>) {
        // The Boolean travels separately as interrupted.second; when it is false, the stay is
        // closed at once at lastSeenMillis.
        val (entry, lastSeenMillis) = interrupted.first.let { it.entry to it.lastSeenMillis }
        val language = Language.fromCode(settingsRepository.appLanguage.first())

        // The place is resolved again, non-strict, to get its current landmark, note and flags,
        // but the stored name is kept, and so is the stored category unless it is null.
        val found = resolvePlace(entry.latitude, entry.longitude, language, false).first
        val place = found.copy(name = entry.placeName, category = entry.category ?: found.category)

        // atHome is set to false so finishStay does not take its home exit, and entryId points at
        // the stored row so finishStay updates that row instead of inserting a new one.
        atHome = false
        entryId = entry.id

        // A null placeName makes analyzeVisit treat the visit as not coming from home and leaves
        // pendingPlaceName null.
        analyzeVisit(place, entry.arrivalTimeMillis, placeName = null, language)
        // analyzeVisit has just set currentPlace with the note it decided on; this keeps that note
        // while restoring the stored name over the freshly resolved one.
        currentPlace = (currentPlace ?: place).copy(name = entry.placeName)

        if (!interrupted.second) {
            // The stay cannot end before it started.
            val endMillis = lastSeenMillis.coerceAtLeast(entry.arrivalTimeMillis)
            DiagnosticLog.log(
                "RESUME", "finishing #${entry.id} \"${entry.placeName}\" that ended while the service was off"
            )
            // finishStay reads the row through entryId and takes the arrival time from the row, so
            // the duration covers the whole stored visit.
            finishStay(
                StayEnded(
                    entry.latitude,
                    entry.longitude,
                    entry.arrivalTimeMillis,
                    endMillis
                )
            )
        }
    }

    // ---------------------------------------------------------------------------
    // Dwell session handlers
    // ---------------------------------------------------------------------------

    internal suspend fun handleArrival(arrival: ArrivalConfirmed) {
        // first() takes the current value of the language setting flow and does not keep
        // collecting it.
        val language = Language.fromCode(settingsRepository.appLanguage.first())
        // finishStay sets lastPlaceName. It is read once and cleared here, so a second arrival
        // without a finished stay in between gets no departure place.
        val departedFrom = lastPlaceName
        lastPlaceName = null

        // A resolution prepared in advance is used once instead of resolving again.
        val (resolved, isHome) = preparedDestination
            ?.also { preparedDestination = null }
            ?: resolvePlace(arrival.latitude, arrival.longitude, language, false)
        // A prepared pair comes from recordJourney, which resolved the journey's end coordinates;
        // in that case the name and home flag come from those coordinates, not from
        // arrival.latitude and arrival.longitude.
        atHome = isHome

        currentPlace = resolved
        // Cleared here and set again below only when the place is neither saved nor annotated.
        dwellSession = null

        DiagnosticLog.log("ARRIVAL", "\"${resolved.name}\" home=$isHome saved=${resolved.savedByUser}")

        // Only arrivals at home or at a saved place try to fold an outbound trip and its return
        // through an unnamed stop into a single journey row.
        when {
            isHome || resolved.savedByUser -> mergeJourneyEntry(resolved.name, arrival, language)
        }

        // A late-night stay is registered for the day that breaks at noon, so a stay
        // after midnight still counts for the previous evening.
        val hour = Calendar.getInstance().apply { timeInMillis = arrival.arrivalTimeMillis }
            .get(Calendar.HOUR_OF_DAY)
        // The night window covers local hours 22:00 to 05:59.
        if (hour >= 22 || hour < 6) {
            // Epoch millis count from UTC midnight, so subtracting 12 hours shifts the day
            // boundary to UTC noon. For example, 23:00 UTC on day N and 01:00 UTC on day N+1 both
            // give index N.
            val day = (arrival.arrivalTimeMillis - TimeUnit.HOURS.toMillis(12)) / TimeUnit.DAYS.toMillis(1)
            settingsRepository.registerNightStay(arrival.latitude, arrival.longitude, day)
        }

        // Home never gets a diary entry. All per-visit state is cleared, and lastHomeArrivalMillis
        // stops mergeArrival from joining visits that ended before this return home.
        if (isHome) {
            lastHomeArrivalMillis = arrival.arrivalTimeMillis
            pendingVisit = null; entryId = null
            cameFromHome = false; visitedHereEarlierToday = false; decisionRule = null; learnedExample = null; lastOriginName = null; pendingPlaceName = null
            return
        }

        // When mergeArrival returns true, this arrival is fully handled.
        if (mergeArrival(arrival, resolved, language)) return

        // Runs only after a failed merge, so a resumed visit keeps the analysis that mergeArrival
        // restored from pendingVisit.
        analyzeVisit(resolved, arrival.arrivalTimeMillis, departedFrom, language)

        // A place the user neither saved nor annotated gets no entry yet.
        val place = currentPlace ?: resolved
        // Uses currentPlace as analyzeVisit left it, so a note that PriorNotes.decide supplies
        // also counts as a note here. Such a stay waits in dwellSession until promotePendingStay
        // or finishStay decides on it.
        if (!place.savedByUser && place.userNote.isNullOrBlank()) {
            dwellSession = arrival
            entryId = null
            return
        }

        // A saved or annotated place gets an in-progress entry at once; finishStay later fills in
        // its text and departure.
        pendingVisit = null
        entryId = insertOpenEntry(place, arrival.latitude, arrival.longitude, arrival.arrivalTimeMillis, language)
    }

    // -----------------------------------------------------------------------
    // Journeys

    internal suspend fun recordJourney(
        journey: JourneyEnded,
    ) {
        val lang = Language.fromCode(settingsRepository.appLanguage.first())

        // Whole minutes, never below 1: a 30-second trip gives 0, which becomes 1.
        val durationMinutes = maxOf((journey.endTimeMillis - journey.startTimeMillis) / 60_000L, 1L)
        val durationHours = (journey.endTimeMillis - journey.startTimeMillis) / 3_600_000.0
        val averageKmh = if (durationHours > 0) (journey.distanceMeters / 1000.0) / durationHours else 0.0
        // Example: 3 km in 30 minutes is 6 km/h, which gives WALK; the 7 km/h bound is inclusive.
        // A zero duration gives 0 km/h and therefore WALK.
        val mode = if (averageKmh <= 7.0) TravelMode.WALK else TravelMode.DRIVE

        // Where the trip ended (the next place, e.g. home or the restaurant).
        val (destResolved, destIsHome) = resolvePlace(journey.endLatitude, journey.endLongitude, lang, false)
        // Stored before the loop check below, so handleArrival uses this resolution even when this
        // journey gets no row.
        preparedDestination = Pair(destResolved, destIsHome)
        val destinationName = if (destIsHome) {
            if (lang == Language.PL) "Dom" else "Home"
        } else destResolved.name

        // Despite its name, this is the journey's own duration, not time spent at a place.
        val dwellDurationMs = journey.endTimeMillis - journey.startTimeMillis

        // A trip back to its starting place is kept only when it was long or far enough.
        val origin = lastPlaceName
        // Example for a trip that ends where it began: 25 minutes and 900 m counts as long and is
        // kept; 10 minutes and 1,200 m is dropped; 10 minutes and 1,600 m is kept, because it is
        // at least 1,500 m.
        if (!origin.isNullOrBlank() && origin.trim().equals(destinationName.trim(), ignoreCase = true)) {
            val longTrip = dwellDurationMs >= 20 * 60_000L && journey.distanceMeters >= 800.0
            if (!longTrip && journey.distanceMeters < 1500.0) {
                return
            }
        }

        // Intermediate point of the trip, if any.
        val via: ViaPoint? = findTurnaroundPoint(journey, lastPlaceName, destinationName, lang, mode)

        DiagnosticLog.log(
            "TRIP",
            "mode=$mode ${durationMinutes}min ${journey.distanceMeters.toInt()}m " +
                "from=\"${lastPlaceName ?: ""}\" to=\"${destinationName}\" " +
                "farthest=${journey.farthestMeters.toInt()}m via=\"${via?.name ?: ""}\"",
        )

        // generateTripText also stores the generation error in the settings and logs the text.
        val text: GeneratedEntryText = generateTripText(
            mode = mode,
            startTime = journey.startTimeMillis,
            endTime = journey.endTimeMillis,
            durationMinutes = durationMinutes,
            distanceMeters = journey.distanceMeters,
            averageSpeedKmh = averageKmh,
            startPlaceName = lastPlaceName,
            endPlaceName = destinationName,
            viaPoint = via,
            endLatitude = journey.endLatitude,
            endLongitude = journey.endLongitude,
            language = lang,
        )

        // mergeJourneyEntry uses this end point only when its time equals an outbound journey's
        // departure time.
        lastJourneyEnd = Triple(journey.endTimeMillis, journey.endLatitude, journey.endLongitude)

        val summary = text.text
        val title = when (lang) {
            Language.PL -> if (mode == TravelMode.WALK) "W drodze (pieszo)" else "W drodze (pojazdem)"
            else -> if (mode == TravelMode.WALK) "On the way (on foot)" else "On the way (by vehicle)"
        }

            // Journey rows are stored at 0.0/0.0, and mergeArrival rejects entries at exactly 0/0,
            // so a journey row never counts as a place to merge with. The row runs from the
            // journey's start to its end.
            getDiaryDao().insert(
                DiaryEntryEntity(
                    text = summary,
                    placeName = title,
                    category = "journey",
                    latitude = 0.0,
                    longitude = 0.0,
                    arrivalTimeMillis = journey.startTimeMillis,
                    departureTimeMillis = journey.endTimeMillis,
                    durationMinutes = durationMinutes,
                    isHome = false,
                    generatedByAi = text.usedAi,
                    distanceMeters = journey.distanceMeters,
                    originPlaceName = lastPlaceName,
                    destinationPlaceName = destinationName,
                    viaPlaceName = via?.name,
                    viaLatitude = via?.latitude,
                    viaLongitude = via?.longitude,
                ),
            )
    }

    // -----------------------------------------------------------------------
    // Dwell-period stays (stop candidates)

    /** Records the pending stay as a visit once it has lasted at least 20 minutes at a known place. */
    internal suspend fun promotePendingStay(nowMillis: Long) {
        // 20 minutes is 1,200,000 ms, the same threshold finishStay uses to drop short stays at
        // unsaved places without a note.
        val pending = dwellSession
        if (pending == null || nowMillis - pending.arrivalTimeMillis < 20 * 60_000L) return
        // Without a current place nothing happens. Otherwise the entry opens at the original
        // arrival time and position from dwellSession, not at nowMillis.
        val place = currentPlace ?: return
        val lang = Language.fromCode(settingsRepository.appLanguage.first())
        pendingVisit = null
        dwellSession = null
        entryId = insertOpenEntry(place, pending.latitude, pending.longitude, pending.arrivalTimeMillis, lang)
    }

    /** Weather summary for the position, or null when cloud services are not allowed or the lookup fails. */
    private suspend fun fetchWeatherSummary(latitude: Double, longitude: Double, lang: Language): String? {
        // runCatching turns any exception from the lookup into a null summary, so the diary text
        // is still written without weather.
        if (!settingsRepository.cloudServicesAllowed()) return null
        return runCatching { WeatherLookup.summary(latitude, longitude, lang) }.getOrNull()
    }


    suspend fun generateTripText(
        mode: TravelMode,
        startTime: Long,
        endTime: Long,
        durationMinutes: Long,
        distanceMeters: Double,
        averageSpeedKmh: Double,
        startPlaceName: String?,
        endPlaceName: String?,
        viaPoint: ViaPoint?,
        endLatitude: Double,
        endLongitude: Double,
        language: Language
    ): GeneratedEntryText {
        val startCal = Calendar.getInstance().apply { timeInMillis = startTime }
        // The local start hour goes to DiaryMemory.learn, which gets the style it learns from past
        // trips at that hour.
        val startHour = startCal.get(Calendar.HOUR_OF_DAY)

        // Without recent journeys the text is written from this trip alone.
        val prior = runCatching { getDiaryDao().recentJourneys() }.getOrElse { emptyList() }
        val size = TripSize(distanceMeters, durationMinutes)
        val viaName = viaPoint?.name
        // A non-null instruction switches to the fixed rule below and skips learning from past
        // trips.
        val instruction = PlaceInstruction.forJourney(mode, startPlaceName, endPlaceName, prior, viaPoint, size)
        // A fixed instruction for this journey replaces the style learned from earlier trips.
        val rule: LearnedVisit = if (instruction != null) {
            LearnedVisit(instruction, null, if (language == Language.PL) "Napisz jedno zdanie po polsku. Notatka mówi, co było w drodze. Zostaw nazwy własne. Gdy wyjazd i przyjazd są tym samym miejscem, to pętla: nie pisz „z domu do domu”." else "Write one sentence in English. The note is what the outing was. Keep proper names. When the start and the end are the same place, it is a loop: do not write \"from home to home\".")
        } else {
            // Learns from past trips that JourneyMemory.samples selects for this mode, these
            // endpoints, this via point and this trip size.
            DiaryMemory.learn(JourneyMemory.samples(mode, prior, startPlaceName, endPlaceName, viaPoint, size), startHour, language)
        }
        val model = settingsRepository.languageModel()
        // -1L stands where other callers pass the current entry's id to exclude; a trip row does
        // not exist yet when its text is written.
        val timeline = timelineLines(endTime, -1L)
        val sameDay = sameDayPreviousText(startTime, -1L)
        val weather = fetchWeatherSummary(endLatitude, endLongitude, language)
        val example = rule.example
        val namedPlaces = listOfNotNull(startPlaceName, endPlaceName, viaName)
        // The thinking rule is added once a prior note already places the traveller at one of the named places.
        val thinking: String? = if (namedPlaces.any { name ->
                PriorNotes.noteSaysAlreadyHere(name, getDiaryDao().finishedSince(startOfDayMillis(endTime), -1L), prior)
            }) PriorNotes.thinkingRule(language) else null
        // Joins the learned or fixed rule with the thinking rule; it becomes null when both are
        // missing or blank.
        val progression = listOfNotNull(rule.rule, thinking).joinToString(" ").takeUnless { it.isBlank() }
        val result = DiaryTextWriter.writeJourney(JourneyFacts(
            mode, startTime, endTime, durationMinutes, distanceMeters, startPlaceName, endPlaceName,
            viaName, averageSpeedKmh, timeline, sameDay, weather,
            example, progression,
            instruction,
            PlaceInstruction.forTrip(startPlaceName, endPlaceName, prior, viaName),
            journeyLines(endTime, listOfNotNull(startPlaceName, endPlaceName, viaName), -1L, language)
        ), model, language)
        // Stores this generation's error message every time, so the settings hold the outcome of
        // the latest text generation.
        settingsRepository.setAiError(result.errorMessage)
        DiagnosticLog.log("TRIP-TEXT", "ai=${result.usedAi} error=${result.errorMessage.orEmpty()} instruction=\"${instruction.orEmpty()}\" text=\"${result.text}\"")
        return result
    }

    fun getDiaryDao(): DiaryDao = diaryDaoLazy.value

    /**
     * Closes the current stay: writes or updates its diary entry and resets the per-stay state.
     */
    internal suspend fun finishStay(stay: StayEnded) {
        val lang = Language.resolve(settingsRepository.appLanguage.first())
        // Computed before any state is cleared; every exit path stores it in lastPlaceName, which
        // gives the next arrival and journey their departure name.
        val previousPlaceName = if (atHome) {
            if (lang == Language.PL) "Dom" else "Home"
        } else {
            currentPlace?.name
        }
        // A stay at home writes nothing; it only resets the stay state.
        if (atHome) {
            currentPlace = null
            entryId = null
            dwellSession = null
            lastPlaceName = previousPlaceName
            return
        }
        // A stay with no resolved place is written as an unknown location instead of being
        // skipped.
        val place = currentPlace ?: ResolvedPlace(
            if (lang == Language.PL) "nieznane miejsce" else "unknown location",
            null,
        )
        // An entry id exists when insertOpenEntry, promotePendingStay or mergeArrival opened a row
        // for this visit.
        val existingEntry = entryId?.let { getDiaryDao().getById(it) }
        // The stored arrival wins. After a merge it is the earlier entry's arrival, so the
        // duration covers the joined visit; for example, an entry opened at 09:00 and a stay
        // ending at 11:00 give 120 minutes.
        val arrivalMillis = existingEntry?.arrivalTimeMillis ?: stay.arrivalTimeMillis
        // The short-stay check uses the stay's own length, not the merged one.
        val stayMillis = stay.departureTimeMillis - stay.arrivalTimeMillis
        if (!place.savedByUser) {
            val userNote = place.userNote
            // Short stays at places the user neither saved nor annotated get no entry.
            if ((userNote == null || userNote.isBlank()) && stayMillis < 1200000L && existingEntry == null) {
                dwellSession = null
                currentPlace = null
                entryId = null
                lastPlaceName = previousPlaceName
                return
            }
        }
        if (existingEntry == null) {
            pendingVisit = null
        }
        // Measured from the stored arrival and never below 1 minute.
        val durationMinutes = ((stay.departureTimeMillis - arrivalMillis) / 60000L).coerceAtLeast(1L)
        // Text that the user edited is never regenerated; only the departure, the duration and the
        // in-progress flag change.
        if (existingEntry != null && existingEntry.editedByUser) {
            // The user edited this entry: keep its text and only extend the stay.
            getDiaryDao().update(
                existingEntry.copy(
                    departureTimeMillis = stay.departureTimeMillis,
                    durationMinutes = durationMinutes,
                    inProgress = false,
                )
            )
            // Runs before the per-visit fields are cleared below, because setPendingVisit copies
            // them into the PendingVisit.
            setPendingVisit(existingEntry.id, place, arrivalMillis, stay.departureTimeMillis, durationMinutes)
            pendingPlaceName = null
            cameFromHome = false
            visitedHereEarlierToday = false
            decisionRule = null
            learnedExample = null
            lastOriginName = null
            dwellSession = null
            currentPlace = null
            entryId = null
            lastPlaceName = previousPlaceName
            return
        }

        val languageModel = settingsRepository.languageModel()
        val placeName = place.name
        val nearbyLandmark = place.nearbyLandmark
        val category = place.category
        val departureMillis = stay.departureTimeMillis
        // Up to eight same-day timeline lines from the departure day, excluding this visit's own
        // row when it has one.
        val laterEntries = timelineLines(departureMillis, existingEntry?.id ?: -1L)
        // Text of the previous finished entry of the same day, which gives the writer context for
        // what came just before.
        val earlierEntries = sameDayPreviousText(arrivalMillis, existingEntry?.id ?: -1L)
        val surroundings = fetchWeatherSummary(stay.latitude, stay.longitude, lang)
        val note = place.userNote
        val known = place.isKnown
        val savedByUser = place.savedByUser
        val origin = pendingPlaceName
        val fromHome = cameFromHome
        val visitedEarlier = visitedHereEarlierToday
        val purpose = decisionRule
        val sampleNote = learnedExample
        val styleRule = lastOriginName
        // Instruction derived from recent journeys for this place name.
        val placeVisits = instructionForPlace(place.name)
        val recentContext = journeyLines(
            stay.departureTimeMillis,
            listOf(place.name),
            existingEntry?.id ?: -1L,
            lang,
        )
        // VisitFacts is built by position, so this argument order must follow its constructor; the
        // fixed false and null values fill slots that this path does not use.
        val facts = VisitFacts(
            placeName, nearbyLandmark, category, false, arrivalMillis, departureMillis, durationMinutes, null,
            false, laterEntries, earlierEntries, surroundings, note, known, savedByUser, origin, fromHome,
            visitedEarlier, purpose, sampleNote, styleRule, placeVisits, recentContext,
        )
        // The language model setting goes to the writer together with the facts; the result
        // carries the text, an AI flag and an optional error.
        val generated = DiaryTextWriter.write(facts, languageModel, lang)
        settingsRepository.setAiError(generated.errorMessage)
        DiagnosticLog.log(
            "STAY-TEXT",
            "place=\"${place.name}\" saved=${place.savedByUser} ${durationMinutes}min ai=${generated.usedAi}" +
                " error=${generated.errorMessage ?: ""} note=\"${place.userNote ?: ""}\" text=\"${generated.text}\"",
        )
        // The id returned by the insert is used as the new row's id for the merge and for the
        // pending visit.
        val savedEntryId = if (existingEntry == null) {
            getDiaryDao().insert(
                DiaryEntryEntity(
                    text = generated.text,
                    placeName = place.name,
                    category = place.category,
                    latitude = stay.latitude,
                    longitude = stay.longitude,
                    arrivalTimeMillis = arrivalMillis,
                    departureTimeMillis = stay.departureTimeMillis,
                    durationMinutes = durationMinutes,
                    isHome = false,
                    editedByUser = false,
                    generatedByAi = generated.usedAi,
                )
            )
        } else {
            getDiaryDao().update(
                existingEntry.copy(
                    text = generated.text,
                    placeName = place.name,
                    category = place.category,
                    departureTimeMillis = stay.departureTimeMillis,
                    durationMinutes = durationMinutes,
                    generatedByAi = generated.usedAi,
                    inProgress = false,
                )
            )
            existingEntry.id
        }
        // A new entry may be merged into an earlier one; the merged entry then defines the stay.
        val mergedEntry = if (existingEntry != null) {
            null
        } else {
            // The `now` argument receives the arrival time, so the earlier entry is looked up
            // before this visit began.
            mergeSameDayNote(savedEntryId, place, stay, arrivalMillis, generated.text)
        }
        if (mergedEntry != null) {
            // Example: the earlier entry arrived at 09:00 and this stay left at 11:30, which gives
            // 150 minutes for the pending visit.
            val mergedMinutes =
                ((stay.departureTimeMillis - mergedEntry.arrivalTimeMillis) / 60000L).coerceAtLeast(1L)
            setPendingVisit(
                mergedEntry.id,
                place,
                mergedEntry.arrivalTimeMillis,
                stay.departureTimeMillis,
                mergedMinutes,
            )
        } else {
            setPendingVisit(savedEntryId, place, arrivalMillis, stay.departureTimeMillis, durationMinutes)
        }
        // The analysis fields are cleared only after setPendingVisit has copied them, so the next
        // visit starts without leftover values.
        pendingPlaceName = null
        cameFromHome = false
        visitedHereEarlierToday = false
        decisionRule = null
        learnedExample = null
        lastOriginName = null
        dwellSession = null
        currentPlace = null
        entryId = null
        lastPlaceName = previousPlaceName
    }

    /**
     * The row starts in progress with departure equal to arrival and 0 minutes; finishStay later
     * fills in the departure, duration and final text.
     */
    suspend fun insertOpenEntry(place: ResolvedPlace, lat: Double, lng: Double, timeMillis: Long, language: Language) =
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
                isHome = false,
                editedByUser = false,
                inProgress = true
            )
        )

    // Recent journeys fall back to an empty list when they can't be read.
    suspend fun instructionForPlace(placeName: String) =
        PlaceInstruction.forPlace(
            placeName,
            runCatching {
                // If this call throws, forPlace gets an empty list.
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
        // The entry before the stay's arrival, since the caller passes arrivalMillis as `now`.
        val prevEntry = getDiaryDao().latestEntryBefore(now) ?: return null
        // The new row itself, and a row still in progress, are never merge targets.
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
        // Journeys, home rows, rows that arrived after `now`, rows from another local day and rows
        // whose text DiaryTextChecks.similar does not match are left alone.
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
            // h is the haversine term: sin²(Δlon/2)·cos(lat1)·cos(lat2) + sin²(Δlat/2).
            val h = sinLon * sinLon * (Math.cos(lat2) * Math.cos(lat1)) + sinLat * sinLat
            // Central angle 2·atan2(√h, √(1−h)) times an Earth radius of 6,371,000 m; for example,
            // 0.001° of latitude is about 111 m, which passes the 150 m limit.
            val distance = Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 2 * 6.371E6
            // Written as !(distance <= 150.0), so a NaN distance also returns null, since every
            // comparison with NaN is false.
            if (!(distance <= 150.0)) return null
        }
        DiagnosticLog.log("MERGE-TEXT", "#$entryId says what #${prevEntry.id} \"${prevEntry.placeName}\" says, joined into it")
        val departureTime = event.departureTimeMillis
        // The earlier entry is stretched to this stay's departure. For example, an entry from
        // 09:00 and a departure at 10:40 give 100 minutes, never below 1.
        val entry = prevEntry.copy(
            departureTimeMillis = departureTime,
            durationMinutes = kotlin.math.max((departureTime - prevArrival) / 60000, 1L)
        )
        // The earlier row is updated first and the new row deleted second, so the stay stays
        // recorded even if the delete fails.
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
        // First candidate: the latest finished visit, but only if it ended after the last arrival
        // at home.
        val recentlyLeftSamePlace = getDiaryDao().latestFinishedVisit()?.takeIf { prev ->
            if (prev.departureTimeMillis < lastHomeArrivalMillis) return@takeIf false
            val prevLat = prev.latitude
            val prevLon = prev.longitude
            val prevDeparture = prev.departureTimeMillis
            val prevName = prev.placeName
            val newName = place.name
            val venueConfident = place.venueConfident
            val savedMatch = place.savedByUser && namesMatch(prev.placeName, place.name)
            // Rows at exactly 0/0 are journey rows (see recordJourney) and never match.
            if (prevLat == 0.0 && prevLon == 0.0) return@takeIf false
            // Left no more than 40 minutes before this arrival.
            val gap = arrival.arrivalTimeMillis - prevDeparture
            // 40 minutes is 2,400,000 ms. A gap of 30 minutes qualifies; a negative gap, where the
            // departure comes after this arrival, does not.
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
            // The limit is 300 m when a saved place matches the earlier name, and 150 m otherwise.
            // A venue-confident place under a different name never joins; for example, "Cafe A"
            // arriving 50 m from "Cafe B" is rejected.
            !(distance > (if (savedMatch) 300.0 else 150.0) ||
                venueConfident && !prevName.trim().equals(newName.trim(), ignoreCase = true))
        }
        // Second candidate, used only when no recent finished visit matches: the latest entry
        // before the arrival that is still in progress on the same local day, checked with the
        // same distance rule.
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
        // The pending visit is taken before it is cleared, so its saved analysis can be restored
        // below.
        val pending = pendingVisit
        pendingVisit = null
        // Drop journeys recorded between leaving and coming back.
        getDiaryDao().deleteJourneysArrivingBetween(
            prev.departureTimeMillis - 2 * 60_000,
            arrival.arrivalTimeMillis + 2 * 60_000
        )
        // An unsaved place without a note keeps the earlier entry's name and category.
        var nowPlace = place
        // Journeys that end within 2 minutes of the window between leaving and coming back have
        // just been deleted. A bare unsaved place now takes the earlier entry's name and category,
        // so the resumed row keeps its identity.
        if (!nowPlace.savedByUser) {
            val userNote = nowPlace.userNote
            if (userNote == null || userNote.isBlank()) {
                // The name and category now come from the earlier entry.
                nowPlace = nowPlace.copy(name = prev.placeName, category = prev.category)
            }
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = arrival.arrivalTimeMillis
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // A pending visit carries its own analysis, so VisitPurpose.continueSameStay is consulted
        // only when there is none.
        val continuing = if (pending != null) {
            null
        } else {
            VisitPurpose.continueSameStay(nowPlace.userNote, language, prev.text, hour)
        }
        // Note precedence: first the pending visit's note, then the continuation note, then the
        // place's own note.
        val userNote = pending?.place?.userNote ?: continuing?.note ?: nowPlace.userNote
        val resolved = nowPlace.copy(userNote = userNote)

        // These fields are restored from the pending visit so that the later finishStay writes the
        // resumed visit as if it had never ended.
        this.pendingPlaceName = pending?.originPlaceName
        this.cameFromHome = pending != null && pending.cameFromHome
        this.visitedHereEarlierToday = pending != null && pending.visitedHereEarlierToday
        this.decisionRule = pending?.purposeRule ?: continuing?.rule
        this.learnedExample = pending?.learnedExample
        this.lastOriginName = pending?.learnedRule
        this.currentPlace = resolved
        this.dwellSession = null
        // The row is reopened as in progress under the resolved name; its text is rewritten from
        // describePlace unless the user edited it.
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
        // finishStay updates this row when the resumed visit ends.
        this.entryId = prev.id
        return true
    }

    /**
     * Order matters: the dependencies are created first, the foreground notification is posted
     * next, and only after the permission check are updates started through ServiceStarter.
     */
    override fun onCreate() {
        super.onCreate()
        DiagnosticLog.init(this)
        fusedClient = LocationServices.getFusedLocationProviderClient(this)
        settingsRepository = SettingsRepository(this)
        placeResolver = PlaceResolver(this)
        // runBlocking holds the calling thread until the language code loads, because the channel
        // and notification texts depend on it.
        val languageCode: String = runBlocking { AppLanguageLoader(this@LocationTrackingService).load() }
        val language: Language = Language.fromCode(languageCode)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelName = if (language == Language.PL) "\u015aledzenie lokalizacji" else "Location tracking"
        val channelDescription = if (language == Language.PL) {
            "Powiadomienie o aktywnym \u015bledzeniu lokalizacji w tle"
        } else {
            "Shown while background location tracking is active"
        }
        // The channel id must match the id given to NotificationCompat.Builder below; low
        // importance keeps the ongoing notification quiet.
        val channel = NotificationChannel("location_tracking_channel", channelName, NotificationManager.IMPORTANCE_LOW)
        channel.description = channelDescription
        notificationManager.createNotificationChannel(channel)
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE satisfies Android 12's rule
        // that every PendingIntent declares its mutability.
        val notifyPendingIntent: PendingIntent =
            Intent(this, MainActivity::class.java).let { notificationIntent ->
                PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        val notificationText = if (language == Language.PL) {
            "Zapisuj\u0119 odwiedzane miejsca, aby uzupe\u0142ni\u0107 Tw\u00f3j dziennik"
        } else {
            "Recording the places you visit to fill in your journal"
        }
        val notificationTitle = if (language == Language.PL) {
            "AitoDiary \u015bledzi Twoj\u0105 lokalizacj\u0119"
        } else {
            "AitoDiary is tracking your location"
        }
        val notification: Notification = NotificationCompat.Builder(this, "location_tracking_channel")
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setSmallIcon(R.drawable.ic1_stat)
            .setOngoing(true)
            .setContentIntent(notifyPendingIntent)
            .build()
        // startForeground runs before the permission check, so even the stop path has entered the
        // foreground state first.
        startForeground(NOTIFICATION_ID, notification)

        // Either fine or coarse location permission is enough to continue.
        val hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

        if (!hasPermission) {
            Log.e(TAG, "Missing location permission, stopping service")
            val applicationContext = applicationContext
            // A separate scope is used because stopSelf leads to onDestroy, which cancels
            // serviceScope; this job can outlive the service.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                PermissionErrorHandler(applicationContext, language)
                    .handle(this)
            }
            stopSelf()
            return
        }

        // ServiceStarter gets the service and this coroutine's scope; the startup itself happens
        // there.
        serviceScope.launch { ServiceStarter(this@LocationTrackingService).start(this) }
    }

    override fun onDestroy() {
        DiagnosticLog.log("SERVICE", "destroyed")
        // Any failure while removing the listener is ignored, so scope cancellation and
        // super.onDestroy still run.
        runCatching {
            fusedClient.removeLocationUpdates(locationListener)
        }
        // Cancels every coroutine still running in serviceScope, including unfinished writes.
        serviceScope.cancel()
        super.onDestroy()
    }

    /**
     * Prior-note lines for the given place names, built from today's finished
     * entries and recent journeys; at most 12 distinct lines.
     */
    suspend fun journeyLines(timestampMillis: Long, names: List<String>, currentEntryId: Long, language: Language): List<String> {
        // Today's finished entries in local time, without the entry whose id is currentEntryId.
        val todayEntries = getDiaryDao().finishedSince(
            startOfDayMillis(timestampMillis),
            currentEntryId
        )
        // If recentJourneys throws, an empty list is used and only today's entries feed the lines.
        val recent = runCatching { getDiaryDao().recentJourneys() }.getOrElse { emptyList() }
        // Blank names are skipped, lines keep the order of names, duplicates are removed and at
        // most 12 lines remain.
        return names.filter { !it.isBlank() }.flatMap { name ->
            PriorNotes.lines(todayEntries, recent, name, language)
        }
            .distinct()
            .take(12)
    }

    /**
     * Text of the latest finished entry before [beforeMillis] when it lies on the
     * same day and is not [excludeEntryId]; empty otherwise or on failure.
     */
    suspend fun sameDayPreviousText(beforeMillis: Long, excludeEntryId: Long): List<String> =
        runCatching {
            // Rows that are still in progress, and the excluded id, give no text.
            val entry = getDiaryDao().latestEntryBefore(beforeMillis)
                ?.takeIf { it.id != excludeEntryId && !it.inProgress }
            if (entry != null) {
                val zone = ZoneId.systemDefault()
                val entryDay = Instant.ofEpochMilli(entry.arrivalTimeMillis).atZone(zone).toLocalDate()
                val day = Instant.ofEpochMilli(beforeMillis).atZone(zone).toLocalDate()
                // Example: an entry from 23:50 yesterday gives nothing for a visit at 00:10 today,
                // since local dates are compared.
                if (entryDay == day) listOf(entry.text) else emptyList()
            } else {
                emptyList()
            }
        }.getOrElse { emptyList() }

    /**
     * Up to eight timeline lines of the same day, oldest first, as
     * "HH:mm–HH:mm place: text".
     */
    suspend fun timelineLines(currentPlaceStartedAtMillis: Long, currentlyAt: Long): List<String> {
        // Local midnight of the given instant, computed the same way as startOfDayMillis.
        val dayStart = Calendar.getInstance().apply {
            timeInMillis = currentPlaceStartedAtMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // A new formatter is made for each call; SimpleDateFormat is not thread-safe, so one
        // shared instance would be unsafe across coroutines.
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        // At most 8 rows since local midnight, excluding the currentlyAt id; the list is reversed
        // so the result runs oldest first, as the header states.
        return getDiaryDao().recentTimelineSince(
            dayStart,
            currentlyAt,
            8
        )
            .asReversed()
            .map { entry ->
                val start = format.format(Date(entry.arrivalTimeMillis))
                // An entry with no length yet shows its start twice, for example "10:05–10:05".
                val end = if (entry.departureTimeMillis > entry.arrivalTimeMillis) {
                    format.format(Date(entry.departureTimeMillis))
                } else {
                    start
                }
                // Despite its name, this holds the entry text, with whitespace runs collapsed and
                // cut to 160 characters.
                val category = entry.text
                    .replace(Regex("\\s+"), " ")
                    .trim()
                    .take(160)
                "$start\u2013$end ${entry.placeName}: $category"
            }
    }

    /**
     * Snapshots the current per-visit fields with an expiry of now plus 90 minutes; because of the
     * snapshot, callers must call it before clearing those fields.
     */
    private fun setPendingVisit(entryId: Long, place: ResolvedPlace, arrivalTimeMillis: Long, departureTimeMillis: Long, durationMinutes: Long) {
        pendingVisit = PendingVisit(
            entryId,
            place,
            arrivalTimeMillis,
            departureTimeMillis,
            durationMinutes,
            System.currentTimeMillis() + PENDING_VISIT_LIFETIME_MS,
            pendingPlaceName,
            cameFromHome,
            visitedHereEarlierToday,
            decisionRule,
            learnedExample,
            lastOriginName,
        )
    }

    /**
     * Decides the purpose of the visit at [place] from today's entries, prior
     * notes and learned past visits, and stores the outcome for the pending visit.
     */
    suspend fun analyzeVisit(place: ResolvedPlace, timestampMillis: Long, placeName: String?, language: Language) {
        // The departure name is checked case-sensitively for "Home" or "Dom"; a null name gives
        // false.
        val isHome = placeName.orEmpty().contains("Home") || placeName.orEmpty().contains("Dom")

        val finishedToday = getDiaryDao().finishedSince(startOfDayMillis(timestampMillis), -1L)
        val recentJourneys = runCatching { getDiaryDao().recentJourneys() }
            .getOrElse { emptyList() }

        // Counts finished visits today under this exact place name; any count above zero marks an
        // earlier visit today.
        val visitedToday = getDiaryDao().countFinishedVisitsSince(startOfDayMillis(timestampMillis), place.name) > 0
        // A prior note or journey can also show that the user was already here today; either
        // signal sets alreadyVisitedToday.
        val noteSaysHere = PriorNotes.noteSaysAlreadyHere(place.name, finishedToday, recentJourneys)
        val alreadyVisitedToday = visitedToday || noteSaysHere

        val visitHour = Calendar.getInstance().apply { timeInMillis = timestampMillis }.get(Calendar.HOUR_OF_DAY)
        val note = place.userNote?.trim()?.takeIf { it.isNotEmpty() }
        // Learned visits are only consulted without a user note and without a prior note for this place.
        val visit = if (note == null && !noteSaysHere) {
            val priorVisits = getDiaryDao().pastVisitsAtPlace(place.name, -1L, 20)
            DiaryMemory.learn(priorVisits, visitHour, language)
        } else LearnedVisit(null, null, null)

        // The decision combines the note, the home flag, both visited signals, the hour and the
        // learned reading.
        val decision: VisitPurpose.Decision = PriorNotes.decide(
            place.userNote, language, isHome, visitedToday, noteSaysHere, visitHour, visit.reading
        )
        // setPendingVisit copies these fields, so it must run after this method to carry this
        // visit's values. cameFromHome holds isHome and visitedHereEarlierToday holds alreadyVisitedToday.
        pendingPlaceName = placeName
        cameFromHome = isHome
        visitedHereEarlierToday = alreadyVisitedToday
        decisionRule = decision.rule
        learnedExample = visit.example
        lastOriginName = visit.rule
        // A note from the decision replaces the user's note; without one, the user's note stays.
        currentPlace = place.copy(userNote = decision.note ?: place.userNote)
    }


    /**
     * Balanced-power priority, with the fastest delivery set to half the interval; for example,
     * 60,000 ms gives a 30,000 ms minimum.
     */
    fun startLocationUpdates(intervalMillis: Long) {
        val request = LocationRequest.Builder(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            intervalMillis
        ).setMinUpdateIntervalMillis(intervalMillis / 2).build()
        try {
            // Callbacks arrive on the main looper, whatever thread calls this method.
            fusedClient.requestLocationUpdates(request, locationListener, Looper.getMainLooper())
        } catch (failure: Throwable) {
            // The failure is logged here and reported from a coroutine, so this method returns
            // without throwing.
            Log.e("LocationTrackingService", "requestLocationUpdates failed", failure)
            serviceScope.launch {
                LocationStartErrorReporter(
                    service = this@LocationTrackingService,
                    error = failure
                ).report()
            }
        }
    }

    /** Saved-place snap. Looks up custom places within their own radius of (latitude, longitude):
     *  capped at 80 m when [strict], otherwise clamped to 200–300 m. Places with weak names are
     *  skipped. Returns the nearest match, or null when no saved place matches. */
    private suspend fun findNearestCustomPlace(
        latitude: Double,
        longitude: Double,
        strict: Boolean
    ): ResolvedPlace? {
        // If the saved places cannot be read, an empty list is used and no saved place can match.
        val all = runCatching { customPlaceDao.getAll() }.getOrDefault(emptyList())
        return all
            .filter { !AddressLabel.isWeak(it.name) }
            .map { entity ->
                val r = 6_371_000.0
                val phi1 = Math.toRadians(entity.latitude)
                val phi2 = Math.toRadians(latitude)
                val dPhi = Math.toRadians(latitude - entity.latitude)
                val dLambda = Math.toRadians(longitude - entity.longitude)
                val a = sin(dPhi / 2.0) * sin(dPhi / 2.0) +
                    cos(phi1) * cos(phi2) * sin(dLambda / 2.0) * sin(dLambda / 2.0)
                val c = atan2(sqrt(a), sqrt(1.0 - a)) * 2.0
                // Haversine distance in meters from each saved place to the fix, with an Earth
                // radius of 6,371,000 m.
                entity to (r * c)
            }
            .filter { (entity, distance) ->
                // Strict matching caps the radius at 80 m; otherwise it is clamped to 200–300 m.
                val cap = if (strict) minOf(entity.radiusMeters, 80.0) else maxOf(200.0, minOf(entity.radiusMeters, 300.0))
                // Among the places that pass, the nearest one wins.
                distance <= cap
            }
            .minByOrNull { (_, distance) -> distance }
            ?.let { (entity, _) ->
                ResolvedPlace(
                    name = entity.name,
                    category = null,
                    venueConfident = true,
                    savedByUser = true,
                    userNote = entity.note?.takeIf { it.isNotBlank() }
                )
            }
    }

    /** Edited-name snap. Looks up recent user-edited diary entries within 200 m (80 m when
     *  [strict]) of (latitude, longitude), skipping weak names. Returns the nearest entry's
     *  name, category and note, or null when none matches. */
    private suspend fun findNearestDiaryPlace(
        latitude: Double,
        longitude: Double,
        strict: Boolean
    ): ResolvedPlace? {
        // If the query fails, an empty list is used and this lookup finds nothing.
        val all = runCatching { getDiaryDao().recentEditedVisits() }.getOrDefault(emptyList())
        return all
            .filter { !AddressLabel.isWeak(it.placeName) }
            .map { entity ->
                val r = 6_371_000.0
                val phi1 = Math.toRadians(entity.latitude)
                val phi2 = Math.toRadians(latitude)
                val dPhi = Math.toRadians(latitude - entity.latitude)
                val dLambda = Math.toRadians(longitude - entity.longitude)
                val a = sin(dPhi / 2.0) * sin(dPhi / 2.0) +
                    cos(phi1) * cos(phi2) * sin(dLambda / 2.0) * sin(dLambda / 2.0)
                val c = atan2(sqrt(a), sqrt(1.0 - a)) * 2.0
                entity to (r * c)
            }
            .filter { (_, distance) -> distance <= (if (strict) 80.0 else 200.0) }
            .minByOrNull { (_, distance) -> distance }
            ?.let { (entity, _) ->
                // Notes that only name the current place ("at <name>", "przy <name>", ...) and
                // "still at" / "nadal w" notes are dropped; any other note is kept, cut to 180 chars.
                val currentNameLower = entity.placeName.trim().lowercase()
                // The text is trimmed and trailing periods and spaces are removed before the
                // checks, so "At Gym." matches the "at gym" pattern.
                val note = entity.text.trim()
                    .trimEnd('.', ' ')
                    .takeIf { text ->
                        if (text.isEmpty()) return@takeIf false
                        val lower = text.lowercase()
                        if (lower.startsWith("still at ")) return@takeIf false
                        if (lower.startsWith("nadal w ")) return@takeIf false
                        // Drop auto notes that just name the current place
                        if (currentNameLower.isNotEmpty() && (
                            lower == "at $currentNameLower" ||
                            lower == "w $currentNameLower" ||
                            lower == "on $currentNameLower" ||
                            lower == "przy $currentNameLower" ||
                            lower == "stopped on $currentNameLower" ||
                            lower == "postój przy $currentNameLower" ||
                            lower == "a stop at $currentNameLower"
                        )) return@takeIf false
                        true
                    }
                // The entry's name and category are taken as they stand; the note is the filtered
                // text, cut to at most 180 characters.
                ResolvedPlace(
                    name = entity.placeName,
                    category = entity.category,
                    userNote = note?.take(180),
                    venueConfident = true,
                )
            }
    }

    /** Resolves a place for a lat/lng. A fix within 150 m of home resolves to "Home"; otherwise a
     *  nearby saved place wins, then a nearby user-edited diary entry, and only then the map
     *  resolver, whose last error is stored in the settings. `strict` tightens the saved-place
     *  and edited-entry radii.
     *
     *  Returns Pair(resolvedPlace, isHome). */
    suspend fun resolvePlace(
        latitude: Double,
        longitude: Double,
        lang: Language,
        strict: Boolean
    ): Pair<ResolvedPlace, Boolean> {
        // Only a label for the diagnostic log line; it does not affect the result.
        var source = "home"   // diagnostic trace of which branch won
        // Home check comes first.
        val home = settingsRepository.homeLocation.first()
        // Without a stored home location, isHome is false and the other sources are tried.
        val isHome = home != null && run {
            val r = 6_371_000.0
            val phi1 = Math.toRadians(home.latitude)
            val phi2 = Math.toRadians(latitude)
            val dPhi = Math.toRadians(latitude - home.latitude)
            val dLambda = Math.toRadians(longitude - home.longitude)
            val a = sin(dPhi / 2.0) * sin(dPhi / 2.0) +
                cos(phi1) * cos(phi2) * sin(dLambda / 2.0) * sin(dLambda / 2.0)
            val distance = r * (2.0 * atan2(sqrt(a), sqrt(1.0 - a)))
            // The home radius is 150 m and fixed; strict does not change it.
            distance <= 150.0
        }
        val place = if (isHome) {
            // Home always resolves to the localized name with category "home".
            ResolvedPlace(name = if (lang == Language.PL) "Dom" else "Home", category = "home")
        } else {
            val customPlace = findNearestCustomPlace(latitude, longitude, strict)
            if (customPlace != null) {
                source = "saved"
                customPlace
            } else {
                val edited = findNearestDiaryPlace(latitude, longitude, strict)
                if (edited != null) {
                    source = "edited"
                    edited
                } else {
                    source = "map"
                    // The map resolver runs only after the saved-place and edited-entry lookups
                    // both found nothing.
                    val settings = settingsRepository.placesGateway()
                    val r = placeResolver.resolve(latitude, longitude, settings, lang)
                    // The resolver's lastError is copied to the settings after every map resolve.
                    settingsRepository.setPlacesError(placeResolver.lastError)
                    r
                }
            }
        }
        // One line per resolve showing which branch named the place.
        DiagnosticLog.log(
            "PLACE",
            "turnaround=$strict -> \"${place.name}\" source=$source venueConfident=${place.venueConfident} landmark=${place.nearbyLandmark.orEmpty()} note=${place.userNote.orEmpty()}"
        )
        // The home flag is returned next to the place, because callers treat home differently from
        // a place that is merely named "Home".
        return place to isHome
    }



    suspend fun findTurnaroundPoint(
        journey: JourneyEnded,
        startName: String?,
        endName: String,
        language: Language,
        mode: TravelMode
    ): ViaPoint? {
        // Only a loop, as judged by JourneyMemory.isLoop, can have a turnaround point.
        if (!JourneyMemory.isLoop(startName, endName)) return null
        val lat = journey.startLatitude
        val lon = journey.startLongitude
        val pauseLat = journey.pauseLatitude
        val pauseLon = journey.pauseLongitude
        // A pause point is used only on drives, and only when both the pause and the end lie at
        // least 150 m from the start.
        val pause = if (pauseLat != null && pauseLon != null && mode == TravelMode.DRIVE) {
            val toPause = distanceMeters(lat, lon, pauseLat, pauseLon)
            val toEnd = distanceMeters(lat, lon, journey.endLatitude, journey.endLongitude)
            // A pause counts only on a drive that paused, and only when both the pause and
            // the end lie at least 150 m from the start.
            if (toPause < 150.0 || toEnd < 150.0) null else Pair(pauseLat, pauseLon)
        } else null
        val location = when {
            pause != null -> pause
            // Without a pause, a trip whose farthest point stays under 500 m has no via point.
            journey.farthestMeters < 500.0 -> return null
            else -> {
                // Haversine distance from the farthest point to the end of the journey
                val farLat = journey.farthestLatitude
                val farLon = journey.farthestLongitude
                val sinLat = sin(Math.toRadians(journey.endLatitude - farLat) / 2)
                val sinLon = sin(Math.toRadians(journey.endLongitude - farLon) / 2)
                val h = sinLon * sinLon * (cos(Math.toRadians(journey.endLatitude)) * cos(Math.toRadians(farLat))) +
                    sinLat * sinLat
                // The farthest point must also lie at least 500 m from the end, or it is too close
                // to the destination to name.
                if (atan2(sqrt(h), sqrt(1 - h)) * 2 * 6.371E06 < 500.0) return null
                Pair(farLat, farLon)
            }
        }
        val (pointLat, pointLon) = location
        // The strict radii (80 m for saved and edited places) keep a loosely nearby saved place
        // from naming the turnaround.
        val (place, isHome) = resolvePlace(
            pointLat,
            pointLon,
            strict = true,
            lang = language
        )
        // A via point must not be home and must differ from both endpoints, or it adds
        // nothing to the entry.
        if (isHome) return null
        // A blank resolved name gives no via point.
        val name = place.name.trim().takeIf { it.isNotEmpty() } ?: return null
        // Names are compared trimmed and case-insensitively; a null start name never matches.
        if (name.equals(startName?.trim(), ignoreCase = true) ||
            name.equals(endName.trim(), ignoreCase = true)
        ) {
            return null
        }
        DiagnosticLog.log(
            "TURNAROUND",
            (if (pause != null) "pause ${journey.pauseMillis / 60000}min" else "farthest") + " \"$name\""
        )
        return ViaPoint(name, pointLat, pointLon)
    }

    suspend fun mergeJourneyEntry(
        startName: String,
        arrival: ArrivalConfirmed,
        language: Language
    ) {
        // The last 3 hours of journeys (10,800,000 ms). If the query fails, the method returns
        // without changing anything.
        val recent = runCatching {
            getDiaryDao().journeysSince(arrival.arrivalTimeMillis - 3 * 60 * 60 * 1000L)
        }.getOrElse { return }
        // When the latest journey leads back to the start place, the one before
        // it is the outbound trip to the stop.
        val returnEntry = recent.lastOrNull() ?: return
        // If the latest journey ends at the place just reached, it is the return leg and the one
        // before it is the outbound leg; otherwise the latest journey is itself the outbound leg.
        val openStop = if (namesMatch(returnEntry.destinationPlaceName, startName)) {
            returnEntry
        } else null
        val outbound = (if (openStop != null) recent.getOrNull(recent.size - 2) else returnEntry)
            ?: return
        // An outbound leg without a destination name, or with a blank one, has no stop to merge.
        val stopName = outbound.destinationPlaceName ?: return
        if (stopName.isBlank()) return

        // Only a stop that is neither home nor a saved place gets merged away.
        val savedNames = runCatching { customPlaceDao.getAll() }
            .getOrDefault(emptyList())
            .map { it.name }
        // A stop counts as known when it is the arrival place itself, is named "Home" or "Dom", or
        // matches any saved place name.
        val isKnownStop = namesMatch(stopName, startName) ||
            stopName.equals("Home", ignoreCase = true) || stopName.equals("Dom", ignoreCase = true) ||
            savedNames.any { namesMatch(it, stopName) }

        val elapsed = arrival.arrivalTimeMillis - outbound.departureTimeMillis
        // Any visit that starts within 3 minutes of the outbound arrival means the user stopped
        // there, and the journeys stay separate.
        val dwelledAtStop = getDiaryDao().countVisitsBetween(
            outbound.departureTimeMillis - MIN_DWELL_MS,
            outbound.departureTimeMillis + MIN_DWELL_MS
        ) >= 1

        // The outbound mode is read from the journey title stored in placeName.
        val outboundMode =
            if (JourneyMemory.matchesMode(outbound.placeName, TravelMode.WALK)) TravelMode.WALK
            else TravelMode.DRIVE
        // With a return leg, that leg must share the outbound mode and start from the stop.
        val sameMode = openStop == null || JourneyMemory.matchesMode(openStop.placeName, outboundMode)
        val returnsFromStop = openStop == null || namesMatch(openStop.originPlaceName, stopName)
        // Neither leg may carry a user edit or a user note.
        val untouched = !outbound.editedByUser && outbound.userNote.isNullOrBlank() &&
            (openStop == null || (!openStop.editedByUser && openStop.userNote.isNullOrBlank()))
        // The merge also needs the outbound leg to have ended no more than 3 hours before this
        // arrival, and not after it.
        if (isKnownStop || dwelledAtStop || !sameMode || !returnsFromStop || !untouched ||
            elapsed !in 0L..10_800_000L
        ) return

        // The recorded journey end is used only when its time equals the outbound leg's departure
        // time.
        val fix = lastJourneyEnd?.takeIf { it.first == outbound.departureTimeMillis }
        val totalMinutes = outbound.durationMinutes + (openStop?.durationMinutes ?: 0L)
        // The return distance is the return leg's own distance. Without a return leg, it is the
        // straight-line haversine distance from the outbound end to this arrival, or 0 when that
        // end point is unknown.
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
        // Example: 2,000 m out plus 1,500 m back over 30 minutes gives 3,500 m and 7 km/h. The
        // speed uses the summed leg minutes, while `minutes` spans the outbound start to the end.
        val distance = returnMeters + (outbound.distanceMeters ?: 0.0)
        val endMillis = openStop?.departureTimeMillis ?: arrival.arrivalTimeMillis
        val minutes = ((endMillis - outbound.arrivalTimeMillis) / 60_000L).coerceAtLeast(1L)
        val speedKmh = if (totalMinutes > 0L) distance / 1000.0 / (totalMinutes / 60.0) else 0.0
        // On a drive, the stop becomes the via point, at the recorded end coordinates when they
        // are known.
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
        // The return leg is deleted and the outbound row is rewritten to cover the whole trip and
        // end at the place just reached.
        if (openStop != null) {
            getDiaryDao().deleteById(openStop.id)
        }
        getDiaryDao().update(
            outbound.copy(
                text = text.text,
                departureTimeMillis = endMillis,
                durationMinutes = minutes,
                generatedByAi = text.usedAi,
                distanceMeters = distance,
                destinationPlaceName = startName,
                viaPlaceName = via?.name,
                viaLatitude = via?.latitude,
                viaLongitude = via?.longitude
            )
        )
    }

}
