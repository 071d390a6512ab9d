/*
 * Holds the diary screen's state and actions. Settings and database tables become StateFlows that
 * the UI collects, and suspend methods read a location fix, build a short same-day timeline as
 * context text, and attach a note to a saved place or create one. resolveEntryPlace picks a point
 * from the entry and looks it up with findNearestCustomPlace. Only when no saved place covers that
 * point does it ask the language model for a name before inserting. Both place lookups measure
 * with the haversine helper in the companion, and the two coroutines started in init run in
 * viewModelScope until the ViewModel is cleared.
 */
package app.diary.ui

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationServices
import com.cyreren.app.ai.OpenAiDiaryGenerator
import com.cyreren.app.data.CustomPlaceEntity
import com.cyreren.app.data.DiaryDatabase
import com.cyreren.app.data.DiaryEntryEntity
import com.cyreren.app.data.SettingsRepository
import com.cyreren.app.places.AddressLabel
import com.cyreren.app.places.PlaceResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import language.Language
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

class DiaryViewModel(application: Application) : AndroidViewModel(application) {
    var statusMessage: String? = null
    val settings = SettingsRepository(application)
    val diaryDao = DiaryDatabase.get(application).diaryDao()
    val customPlaceDao = DiaryDatabase.get(application).customPlaceDao()
    val placeResolver = PlaceResolver(application)
    /**
     * Every flow below follows one pattern: stateIn with WhileSubscribed(5_000) keeps the upstream
     * running for five seconds after the last collector leaves, and the third argument is the
     * value seen before the first emission.
     */
    val diaryEntries: StateFlow<List<DiaryEntryEntity>> =
        diaryDao.observeAll().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    val customPlaces: StateFlow<List<CustomPlaceEntity>> =
        customPlaceDao.observeAll().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    val trackingEnabled: StateFlow<Boolean> =
        settings.trackingEnabled.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
    val homeLocation =
        settings.homeLocation.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
    val openAiApiKey: StateFlow<String> =
        settings.openAiApiKey.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "")
    val placesApiKey: StateFlow<String> =
        settings.placesApiKey.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "")
    @JvmField
    val signedIn: StateFlow<Boolean> =
        settings.signedIn.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
    val accountEmail: StateFlow<String?> =
        settings.accountEmail.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "")
    /**
     * Starts as null, and only the read-only view is public.
     */
    private val _query = MutableStateFlow<String?>(null)
    val query: StateFlow<String?> = _query

    val cloudServicesEnabled: StateFlow<Boolean> =
        settings.cloudServicesEnabled.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
    @JvmField
    val privacyAcknowledged: StateFlow<Boolean> =
        settings.privacyAcknowledged.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
    val minVisitMinutes: StateFlow<Int> =
        settings.minVisitMinutes.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 10)
    val locationIntervalMinutes: StateFlow<Int> =
        settings.locationIntervalMinutes.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 3)
    val lastLocationFixMillis: StateFlow<Long?> =
        settings.lastLocationFixMillis.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
    val lastServiceError: StateFlow<String?> =
        settings.lastServiceError.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
    val lastAiError: StateFlow<String?> =
        settings.lastAiError.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
    val lastPlacesError: StateFlow<String?> =
        settings.lastPlacesError.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
    @JvmField
    val appLanguage =
        settings.appLanguage.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), Language.DEFAULT.code)

    /** Result of the last deep-link sign-in, "ok" or "fail"; the toast that shows it resets it to null. */
    @JvmField
    val magicTokenStatus = MutableStateFlow<String?>(null)
    var lastSignInToken: String? = null

    init {
        // Both jobs are cancelled with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch { awaitLocationFix() }
        viewModelScope.launch { midnightDiaryCloser(this@DiaryViewModel) }
    }

    /**
     * Delegates to verifyTokenAction with this ViewModel and returns its result unchanged.
     */
    suspend fun signInWithToken(token: String) = verifyTokenAction(this, token)

    /** Saves the tracking switch and starts or stops the service; callable outside a coroutine. */
    fun setTracking(enabled: Boolean, app: Application) {
        // The saved value and the service change happen asynchronously, so this returns before
        // they finish.
        viewModelScope.launch { SetTrackingEnabledLambda(this@DiaryViewModel, enabled, app)() }
    }

    /** Last known fix from the fused location provider, or null when the request fails. */
    suspend fun awaitLocationFix(): Location? {
        val client = LocationServices.getFusedLocationProviderClient(getApplication<Application>())
        // Bridges the callback-based Task into a suspend call. A success may carry a null Location
        // when the provider has none, and a synchronous throw from the client also resumes with
        // null instead of propagating.
        return suspendCoroutine<Location?> { cont ->
            runCatching {
                client.lastLocation
                    .addOnSuccessListener { cont.resume(it) }
                    .addOnFailureListener { cont.resume(null) }
            }.onFailure { cont.resume(null) }
        }
    }

    /**
     * Up to eight timeline rows since the start of [entry]'s day, oldest
     * first, each as "HH:mm–HH:mm place: note" with the note's whitespace
     * collapsed and cut to 160 characters.
     */
    suspend fun buildDiaryContext(entry: DiaryEntryEntity): List<String> {
        // Midnight, in the default time zone, of the arrival's day: an arrival at 14:30 gives
        // 00:00 of that date.
        val dayStart = Calendar.getInstance().apply {
            timeInMillis = entry.arrivalTimeMillis
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val timeFmt = SimpleDateFormat("HH:mm", Locale.getDefault())
        // The query's order is reversed so that the oldest of the returned rows comes first.
        return diaryDao.recentTimelineSince(dayStart, entry.id, 8)
            .asReversed() // oldest first
            .map { e ->
                val start = timeFmt.format(Date(e.arrivalTimeMillis))
                // A stay whose departure is not after its arrival shows the same time twice, e.g.
                // "09:15–09:15".
                val end = if (e.departureTimeMillis > e.arrivalTimeMillis)
                    timeFmt.format(Date(e.departureTimeMillis)) else start
                // For example, "Coffee\n\n  then walk" becomes "Coffee then walk" before the
                // 160-character cut.
                val note = e.text.replace(Regex("\\s+"), " ").trim().take(160)
                "$start–$end ${e.placeName}: $note"
            }
    }

    /**
     * Attaches [text] as note to the saved place covering [entry]'s point, or
     * saves a new place there, named from the note by the language model
     * (else the entry's own place name), and reports that name to [onSaved].
     */
    suspend fun resolveEntryPlace(entry: DiaryEntryEntity, text: String, onSaved: (String) -> Unit) {
        val isJourney = entry.category == "journey"
        // Journeys use their via point. Other entries treat exactly (0.0, 0.0) as no location, so
        // point stays null and no place is matched or created.
        val point = if (isJourney) {
            val viaLatitude = entry.viaLatitude
            val viaLongitude = entry.viaLongitude
            if (viaLatitude != null && viaLongitude != null) viaLatitude to viaLongitude else null
        } else if (entry.latitude != 0.0 || entry.longitude != 0.0) {
            entry.latitude to entry.longitude
        } else {
            null
        }
        val places = customPlaceDao.getAll()
        val nearestCustom = point?.let { findNearestCustomPlace(places, it.first, it.second) }

        if (nearestCustom != null) {
            if (!isJourney) {
                // For a stay, the text replaces the place's note, and a blank text clears the note
                // to null.
                customPlaceDao.update(nearestCustom.copy(note = text.ifBlank { null }))
                return
            }
            // A journey only fills in a missing note
            if (!nearestCustom.note.isNullOrBlank() || text.isBlank()) return
            customPlaceDao.update(nearestCustom.copy(note = text))
            return
        }
        // Creating a place needs a non-blank note, a point and an entry that is not home.
        if (text.isBlank() || point == null || entry.isHome) return

        // Up to two attempts at reading a usable place name out of the note
        val suggestedName = settings.languageModel()
            ?.let { model ->
                val generator = OpenAiDiaryGenerator(model)
                (1..2).firstNotNullOfOrNull {
                    // Failures and blank or weak answers count as misses, and firstNotNullOfOrNull
                    // stops at the first usable name. When no model is configured or both attempts
                    // miss, a stay falls back to its own place name; a journey saves nothing.
                    runCatching { generator.placeNameFromNote(text) }.getOrNull()
                        ?.takeIf { it.isNotBlank() && !AddressLabel.isWeak(it) }
                }
            }
            ?: entry.placeName.takeIf { !isJourney && it.isNotBlank() && !AddressLabel.isWeak(it) }
            ?: return
        // Skip a place of the same name already saved within 1 km
        if (places.any {
                // The name match ignores case, so an existing "Cafe" 800 m away blocks inserting
                // "cafe".
                it.name.equals(suggestedName, ignoreCase = true) &&
                    distanceMeters(it.latitude, it.longitude, point.first, point.second) <= 1000.0
            }) return

        customPlaceDao.insert(
            CustomPlaceEntity(
                name = suggestedName,
                latitude = point.first,
                longitude = point.second,
                note = text
            )
        )
        // Reached only after a successful insert call, never on any of the early returns.
        onSaved(suggestedName)
    }

    companion object {
        /**
         * Nearest saved place whose radius, taken as at least 200 m and at most
         * 300 m, covers the given point.
         */
        @JvmStatic
        fun findNearestCustomPlace(
            places: List<CustomPlaceEntity>,
            latitude: Double,
            longitude: Double
        ): CustomPlaceEntity? =
            places.map { it to distanceMeters(it.latitude, it.longitude, latitude, longitude) }
                .filter { (place, distance) -> distance <= max(place.radiusMeters, 200.0).coerceAtMost(300.0) }
                .minByOrNull { it.second }
                ?.first

        /** Great-circle (haversine) distance in meters. */
        private fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val phi1 = Math.toRadians(lat1)
            val phi2 = Math.toRadians(lat2)
            val sinDLat = sin(Math.toRadians(lat2 - lat1) / 2)
            val sinDLon = sin(Math.toRadians(lon2 - lon1) / 2)
            // a is the haversine term: 0 for identical points, which gives a distance of 0.
            val a = sinDLon * sinDLon * (cos(phi2) * cos(phi1)) + sinDLat * sinDLat
            // 6.371E6 is Earth's mean radius in meters. For example, points 0.01° of latitude
            // apart are about 0.0001745 rad × 6.371E6 ≈ 1112 m apart.
            return atan2(sqrt(a), sqrt(1 - a)) * 2 * 6.371E6
        }
    }
}
