package com.cyreren.app.location

import a2.a_2
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleService
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.cyreren.app.data.CustomPlaceDao
import com.cyreren.app.data.DiaryDao
import com.cyreren.app.data.SettingsRepository
import com.cyreren.app.places.AddressLabel
import com.cyreren.app.places.PlaceResolver
import com.cyreren.app.places.ResolvedPlace
import app.diagnostics.DiagnosticLog
import language.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.location.tracking.CustomPlaceDaoProvider
import app.location.tracking.DiaryDaoProvider
import app.location.tracking.JourneyTracker
import app.location.tracking.LocationStartErrorReporter
import app.location.tracking.LocationUpdateCallback
import app.location.tracking.OpenVisit
import app.location.tracking.StayDetectionConfig
import x2.j_2
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class LocationTrackingService : LifecycleService() {
    private lateinit var fusedClient: a_2
    private lateinit var settingsRepository: SettingsRepository
    /**
     * The DAOs are built lazily, on first access, from the service context.
     */
    private val diaryDao: DiaryDao by lazy { DiaryDaoProvider(this).invoke() }

    private val customPlaceDao: CustomPlaceDao by lazy { CustomPlaceDaoProvider(this).invoke() }
    private lateinit var placeResolver: PlaceResolver
    private lateinit var journeyStore: JourneyTracker
    private val stayConfig = StayDetectionConfig()
    private var lastRequestMillis: Long = 0L
    private var lastUpdateMillis: Long = 0L
    private var lastFix: j_2? = null
    /**
     * Volatile makes writes from one thread visible to the main-looper callbacks and IO coroutines
     * that read it.
     */
    @Volatile
    private var openVisit: OpenVisit? = null
    /**
     * With a SupervisorJob, one failing coroutine does not cancel the others in this scope.
     */
    private val serviceScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    private val locationListener = LocationUpdateCallback(this)

    private fun startLocationUpdates(intervalMillis: Long) {
        // The fastest update rate is half the requested interval. For example, 60 000 ms allows
        // updates every 30 000 ms.
        val request = LocationRequest.Builder(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            intervalMillis
        ).setMinUpdateIntervalMillis(intervalMillis / 2).build()
        try {
            // Callbacks arrive on the main looper, while the rest of the service works in IO
            // coroutines.
            fusedClient.e(request, locationListener, Looper.getMainLooper())
        } catch (failure: Throwable) {
            Log.e("LocationTrackingService", "requestLocationUpdates failed", failure)
            // A start failure is logged and reported off the calling thread instead of crashing
            // the service. The request is not retried here.
            serviceScope.launch {
                LocationStartErrorReporter(
                    context = this@LocationTrackingService,
                    failure = failure
                )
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
        // A DAO failure counts as no saved places, so resolution falls through to the edited
        // entries instead of throwing. An empty list makes minByOrNull return null.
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
                entity to (r * c)
            }
            .filter { (entity, distance) ->
                // Strict matching caps the radius at 80 m; otherwise it is clamped to 200–300 m.
                val cap = if (strict) minOf(entity.radiusMeters, 80.0) else maxOf(200.0, minOf(entity.radiusMeters, 300.0))
                // With strict off, a 50 m radius still matches up to 200 m and a 500 m radius only
                // to 300 m. With strict on, the 50 m radius stays 50 m and the 500 m radius drops
                // to 80 m.
                distance <= cap
            }
            .minByOrNull { (_, distance) -> distance }
            ?.let { (entity, _) ->
                ResolvedPlace(
                    name = entity.name,
                    category = null,
                    venueConfident = true,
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
        // A DAO failure is treated as no edited entries, so the map resolver still gets a chance.
        val all = runCatching { diaryDao.recentEditedVisits() }.getOrDefault(emptyList())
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
                // Trailing dots and spaces are trimmed first, so "At Cafe." still equals "at cafe"
                // and is dropped. A blank text gives a null note.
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
        // The value stays "home" only when the home branch wins; every other branch overwrites it.
        var source = "home"   // diagnostic trace of which branch won
        // Home check comes first.
        val home = settingsRepository.homeLocation.first()
        // With no home set this is false, and the distance check never runs.
        val isHome = home != null && run {
            val r = 6_371_000.0
            val phi1 = Math.toRadians(home.latitude)
            val phi2 = Math.toRadians(latitude)
            val dPhi = Math.toRadians(latitude - home.latitude)
            val dLambda = Math.toRadians(longitude - home.longitude)
            val a = sin(dPhi / 2.0) * sin(dPhi / 2.0) +
                cos(phi1) * cos(phi2) * sin(dLambda / 2.0) * sin(dLambda / 2.0)
            // Haversine great-circle distance in metres, using a mean Earth radius. A 0.001°
            // latitude step is about 111 m.
            val distance = r * (2.0 * atan2(sqrt(a), sqrt(1.0 - a)))
            // The 150 m limit is inclusive, and it beats any saved place, however close.
            distance <= 150.0
        }
        val place = if (isHome) {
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
                    val settings = settingsRepository.placesGateway()
                    val r = placeResolver.resolve(latitude, longitude, settings, lang)
                    // The resolver's last error is written after every map lookup, so the settings
                    // reflect the latest attempt.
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
        // isHome is returned separately because the name is localised ("Dom" or "Home"), so
        // callers can't test for home by name.
        return place to isHome
    }


}
