package com.cyreren.app.location

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import app.diagnostics.DiagnosticLog
import language.Language
import app.location.tracking.AppLanguageLoader
import app.location.tracking.LocationUpdateCallback
import app.location.tracking.OpenVisit
import app.location.tracking.PendingVisit
import app.location.tracking.PermissionErrorHandler
import app.location.tracking.ServiceStarter
import app.location.tracking.StayDetectionConfig
import app.location.tracking.TrackingState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.cyreren.app.MainActivity
import com.cyreren.app.R
import com.cyreren.app.ai.DiaryMemory
import com.cyreren.app.ai.LearnedVisit
import com.cyreren.app.ai.PriorNotes
import com.cyreren.app.ai.VisitPurpose
import com.cyreren.app.data.SettingsRepository
import com.cyreren.app.places.PlaceResolver
import com.cyreren.app.places.ResolvedPlace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import x2.j_2
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LocationTrackingService : LifecycleService() {

    private lateinit var fusedClient: FusedLocationProviderClient
    private lateinit var settingsRepository: SettingsRepository
    private lateinit var placeResolver: PlaceResolver
    private var trackingState: TrackingState? = null
    private val stayDetectionConfig = StayDetectionConfig()

    private var lastRequestMillis = 0L
    private var currentPlace: ResolvedPlace? = null
    private var currentFix: j_2<*, *, *>? = null
    private var lastFix: j_2<*, *, *>? = null
    private var pendingVisit: PendingVisit? = null
    private var pendingPlaceName: String? = null
    private var hasStartFix = false
    private var hasEndFix = false
    private var decisionRule: String? = null
    private var JSSendAttributionUpdate: String? = null
    private var lastOriginName: String? = null
    /**
     * Read and written from different threads; volatile makes each write visible to other threads.
     */
    @Volatile
    private var openVisit: OpenVisit? = null

    private var entryId: Long? = null

    private var lastUpdateMillis = 0L

    private var atHome = false

    /** Coroutine-Scope des Dienstes. */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val locationListener = LocationUpdateCallback(this)

    override fun onCreate() {
        super.onCreate()
        fusedClient = LocationServices.getFusedLocationProviderClient(this)
        settingsRepository = SettingsRepository(this)
        placeResolver = PlaceResolver(this)
        // Blocks onCreate until the language is read, because the channel name, description and
        // notification texts below depend on it.
        val languageCode: String = runBlocking { AppLanguageLoader.loadSync(this@LocationTrackingService) }
        val language: Language = Language.fromCode(languageCode)
        val mngr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelName = if (language == Language.PL) "\u015aledzenie lokalizacji" else "Location tracking"
        val channelDescription = if (language == Language.PL) {
            "Powiadomienie o aktywnym \u015bledzeniu lokalizacji w tle"
        } else {
            "Shown while background location tracking is active"
        }
        // The id must match the one given to the builder below. Creating an existing channel again
        // only updates its name and description, so the user's importance setting is kept.
        val channel = NotificationChannel("location_tracking_channel", channelName, NotificationManager.IMPORTANCE_LOW)
        channel.description = channelDescription
        mngr.createNotificationChannel(channel)
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions. Request code 0
        // with FLAG_UPDATE_CURRENT reuses the same intent on every start.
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
        // Called before the permission check, so the notification is up even on the stop path. A
        // service started in the foreground must call startForeground promptly or the system ends
        // the app.
        startForeground(1, notification)

        // Either fine or coarse location is enough to keep running.
        val hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

        if (!hasPermission) {
            Log.e(TAG, "Missing location permission, stopping service")
            val applicationContext = applicationContext
            // This uses its own scope, not serviceScope. stopSelf leads to onDestroy, which
            // cancels serviceScope and would cut this notification off.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                PermissionErrorHandler(applicationContext, language)
                    .showNotification(applicationContext, language)
            }
            stopSelf()
            return
        }

        serviceScope.launch { ServiceStarter(this@LocationTrackingService) }
    }

    override fun onDestroy() {
        DiagnosticLog.log("SERVICE", "destroyed")
        // A failure here is ignored so that scope cancellation and super.onDestroy still run.
        runCatching {
            fusedClient.removeLocationUpdates(locationListener)
        }
        serviceScope.cancel()
        super.onDestroy()
    }

    /**
     * Prior-note lines for the given place names, built from today's finished
     * entries and recent journeys; at most 12 distinct lines.
     */
    suspend fun journeyLines(timestampMillis: Long, names: List<String>, untilMillis: Long, language: Language): List<String> {
        val todayEntries = diaryDao.finishedSince(
            todayStart(timestampMillis),
            untilMillis
        )
        // A failure here yields an empty list, while a failure of finishedSince above propagates
        // to the caller.
        val recent = runCatching { diaryDao.recentJourneys() }.getOrElse { emptyList() }
        // Blank names are skipped. distinct keeps first-seen order before the cap, so with 13
        // distinct lines only the first 12 are returned.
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
            // If the latest entry is the excluded one or still in progress, the result is empty;
            // no older entry is tried.
            val entry = diaryDao.latestEntryBefore(beforeMillis)
                ?.takeIf { it.id != excludeEntryId && !it.inProgress }
            if (entry != null) {
                // Days are compared in the system zone. An entry at 23:50 and beforeMillis at
                // 00:10 the next day give an empty list.
                val zone = ZoneId.systemDefault()
                val entryDay = Instant.ofEpochMilli(entry.arrivalTimeMillis).atZone(zone).toLocalDate()
                val day = Instant.ofEpochMilli(beforeMillis).atZone(zone).toLocalDate()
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
        // Midnight of the day of currentPlaceStartedAtMillis, in the default time zone.
        val dayStart = Calendar.getInstance().apply {
            timeInMillis = currentPlaceStartedAtMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // SimpleDateFormat is not thread-safe, so a new one is made per call.
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        // At most 8 rows are fetched, and the list is reversed so lines read oldest first.
        return diaryDao.recentTimelineSince(
            dayStart,
            currentlyAt,
            8
        )
            .asReversed()
            .map { entry ->
                val start = format.format(Date(entry.arrivalTimeMillis))
                // When departure is not after arrival, as with 0 for an unfinished stay, the range
                // shows the start twice, e.g. "09:15–09:15".
                val end = if (entry.departureTimeMillis > entry.arrivalTimeMillis) {
                    format.format(Date(entry.departureTimeMillis))
                } else {
                    start
                }
                // Whitespace is collapsed and the text cut to 160 characters, so each entry stays
                // on one line.
                val category = entry.text
                    .replace(Regex("\\s+"), " ")
                    .trim()
                    .take(160)
                "$start\u2013$end ${entry.placeName}: $category"
            }
    }

    private fun setPendingVisit(entryId: Long, place: ResolvedPlace, arrivalTimeMillis: Long, departureTimeMillis: Long, distanceMeters: Long) {
        pendingVisit = PendingVisit(
            entryId,
            place,
            arrivalTimeMillis,
            departureTimeMillis,
            distanceMeters,
            System.currentTimeMillis() + LOCATION_INTERVAL_MILLIS,
            pendingPlaceName,
            hasStartFix,
            hasEndFix,
            decisionRule,
            JSSendAttributionUpdate,
            lastOriginName,
        )
    }

    /**
     * Decides the purpose of the visit at [place] from today's entries, prior
     * notes and learned past visits, and stores the outcome for the pending visit.
     */
    suspend fun analyzeVisit(place: ResolvedPlace, timestampMillis: Long, placeName: String, language: Language) {
        // Case-sensitive substring match: "Home Office" counts, "home" does not.
        val isHome = placeName.contains("Home") || placeName.contains("Dom")

        val continuation = diaryDao.finishedSince(todayStart(timestampMillis), -1L)
        val recentJourneys = runCatching { diaryDao.recentJourneys() }
            .getOrElse { emptyList() }

        val visitedToday = diaryDao.countFinishedVisitsSince(todayStart(timestampMillis), place.name) > 0
        val noteSaysHere = PriorNotes.noteSaysAlreadyHere(place.name, continuation, recentJourneys)
        val alreadyVisitedToday = visitedToday || noteSaysHere

        // Hour of the visit's timestamp in the default zone, not of the current time.
        val nowHour = Calendar.getInstance().apply { timeInMillis = timestampMillis }.get(Calendar.HOUR_OF_DAY)
        val note = place.userNote?.trim()?.takeIf { it.isNotEmpty() }
        // Learned visits are only consulted without a user note and without a prior note for this place.
        val visit = if (note == null && !noteSaysHere) {
            val priorVisits = diaryDao.pastVisitsAtPlace(place.name, -1L, 20)
            DiaryMemory.learn(priorVisits, nowHour, language)
        } else LearnedVisit(null, null, null)

        // visit.reading is null when learned visits were skipped.
        val decision: VisitPurpose.Decision = PriorNotes.decide(
            place.userNote, language, isHome, visitedToday, noteSaysHere, nowHour, visit.reading
        )
        // setPendingVisit copies these fields, so it must run after this method to carry this
        // visit's values. hasStartFix holds isHome and hasEndFix holds alreadyVisitedToday.
        pendingPlaceName = placeName
        hasStartFix = isHome
        hasEndFix = alreadyVisitedToday
        decisionRule = decision.rule
        JSSendAttributionUpdate = visit.example
        lastOriginName = visit.rule
        // The user note is replaced only when the decision supplies a note.
        currentPlace = place.copy(userNote = decision.note ?: place.userNote)
    }

    private companion object {
        private const val TAG = "LocationTrackingService"
        private const val LOCATION_INTERVAL_MILLIS = 10_000L
        private const val LOCATION_FASTEST_INTERVAL_MILLIS = 10_000L
    }
}
