package com.cyreren.app.location

import androidx.lifecycle.LifecycleService
import app.location.tracking.CustomPlaceDaoProvider
import app.location.tracking.DiaryDaoProvider
import com.cyreren.app.ai.DiaryTextWriter
import com.cyreren.app.ai.VisitFacts
import com.cyreren.app.data.DiaryDao
import com.cyreren.app.data.DiaryEntryEntity
import com.cyreren.app.data.SettingsRepository
import com.cyreren.app.places.PlaceResolver
import com.cyreren.app.places.ResolvedPlace
import app.diagnostics.DiagnosticLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import language.Language
import app.location.tracking.ArrivalConfirmed
import app.location.tracking.JourneyTracker
import app.location.tracking.LocationUpdateCallback
import app.location.tracking.OpenVisit
import app.location.tracking.PendingVisit
import app.location.tracking.StayDetectionConfig
import app.location.tracking.StayEnded

/**
 * Location tracking service that detects stays and writes local Room diary entries for them.
 */
class LocationTrackingService : LifecycleService() {
    /**
     * Holds the Room diary ID for the current stay.
     *
     * Room owns the primary keys. This field tells the tracker whether a finished stay should create
     * an entry or update the current entry in place.
     */
    var entryId: Long? = null
    var pendingVisit: PendingVisit? = null
    var lastPlaceName: String? = null
    var activeDwell: ArrivalConfirmed? = null
    var stayLabel: String? = null
    var stayFlagged: Boolean = false
    var stayConfirmed: Boolean = false
    var stayHint: String? = null
    var stayDetail: String? = null
    var stayComment: String? = null
    var recentFixes: x2.f_2? = null

    lateinit var locationClient: a2.a_2
    lateinit var settingsRepository: SettingsRepository
    lateinit var placeResolver: PlaceResolver
    lateinit var journeyStore: JourneyTracker
    var lastGpsRequestMillis: Long = 0L
    var lastFixMillis: Long = 0L
    var currentFix: x2.j_2? = null
    var lastFix: x2.j_2? = null

    @Volatile var activeContinuation: OpenVisit? = null

    var currentPlace: ResolvedPlace? = null
    var atHome: Boolean = false

    val stayDetectionConfig = StayDetectionConfig()
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val diaryDaoLazy: Lazy<DiaryDao> = lazy { DiaryDaoProvider(this).service }
    val customPlaceDaoLazy = lazy { CustomPlaceDaoProvider(this).service }
    val locationListener = LocationUpdateCallback(this)

    fun getDiaryDao(): DiaryDao = diaryDaoLazy.value

    /**
     * Closes the current stay: writes or updates its diary entry and resets the per-stay state.
     */
    suspend fun finishStay(stay: StayEnded) {
        val lang = Language.resolve(settingsRepository.getAppLanguage().first())
        // Taken before currentPlace is cleared, so every exit path below can still hand this
        // stay's name to lastPlaceName.
        val previousPlaceName = if (atHome) {
            if (lang == Language.PL) "Dom" else "Home"
        } else {
            currentPlace?.name
        }
        // Stays at home write no diary entry; only the per-stay state is reset.
        if (atHome) {
            currentPlace = null
            entryId = null
            activeDwell = null
            lastPlaceName = previousPlaceName
            return
        }
        val place = currentPlace ?: ResolvedPlace(
            if (lang == Language.PL) "nieznane miejsce" else "unknown location",
            null,
        )
        val existingEntry = entryId?.let { getDiaryDao().getById(it) }
        // When an entry already exists, its stored arrival wins, so updating it keeps the stay's
        // original start.
        val arrivalMillis = existingEntry?.arrivalTimeMillis ?: stay.arrivalTimeMillis
        // Measures only this stay segment, not the time since the existing entry began; the
        // short-stay rule applies only when no entry exists yet.
        val stayMillis = stay.departureTimeMillis - stay.arrivalTimeMillis
        // A stay at a place the user saved always gets an entry, however short. 1200000 ms is 20
        // minutes.
        if (!place.savedByUser) {
            val userNote = place.userNote
            // Short stays at places the user neither saved nor annotated get no entry.
            if ((userNote == null || userNote.isBlank()) && stayMillis < 1200000L && existingEntry == null) {
                activeDwell = null
                currentPlace = null
                entryId = null
                lastPlaceName = previousPlaceName
                return
            }
        }
        // pendingVisit is cleared only when this stay will create a new entry.
        if (existingEntry == null) {
            pendingVisit = null
        }
        // Whole minutes, rounded down, never below 1: 90 s gives 1 and 150000 ms gives 2.
        val durationMinutes = ((stay.departureTimeMillis - arrivalMillis) / 60000L).coerceAtLeast(1L)
        if (existingEntry != null && existingEntry.editedByUser) {
            // The user edited this entry: keep its text and only extend the stay.
            getDiaryDao().update(
                existingEntry.copy(
                    departureTimeMillis = stay.departureTimeMillis,
                    durationMinutes = durationMinutes,
                    inProgress = false,
                )
            )
            // Recorded with the entry's original arrival, so the record covers the whole stay.
            recordFinishedStay(existingEntry.id, place, arrivalMillis, stay.departureTimeMillis, durationMinutes)
            stayLabel = null
            stayFlagged = false
            stayConfirmed = false
            stayHint = null
            stayDetail = null
            stayComment = null
            activeDwell = null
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
        // -1L is passed whenever there is no current entry.
        val laterEntries = entriesUntil(departureMillis, existingEntry?.id ?: -1L)
        val earlierEntries = entriesBefore(arrivalMillis, existingEntry?.id ?: -1L)
        val surroundings = describeLocation(stay.latitude, stay.longitude, lang)
        val note = place.userNote
        val known = place.isKnown
        val savedByUser = place.savedByUser
        // Per-stay values are copied here because all of them are reset once the entry is saved.
        val label = stayLabel
        val flagged = stayFlagged
        val confirmed = stayConfirmed
        val hint = stayHint
        val detail = stayDetail
        val comment = stayComment
        val placeVisits = pastEntriesForPlace(place.name)
        val recentContext = loadRecentContext(
            stay.departureTimeMillis,
            listOf(place.name),
            existingEntry?.id ?: -1L,
            lang,
        )
        val facts = VisitFacts(
            placeName, nearbyLandmark, category, false, arrivalMillis, departureMillis, durationMinutes, null,
            false, laterEntries, earlierEntries, surroundings, note, known, savedByUser, label, flagged,
            confirmed, hint, detail, comment, placeVisits, recentContext,
        )
        val generated = DiaryTextWriter.write(facts, languageModel, lang)
        // Stores the writer's error, which may be null.
        settingsRepository.setAiError(generated.errorMessage)
        DiagnosticLog.write(
            "STAY-TEXT",
            "place=\"${place.name}\" saved=${place.savedByUser} ${durationMinutes}min ai=${generated.usedAi}" +
                " error=${generated.errorMessage ?: ""} note=\"${place.userNote ?: ""}\" text=\"${generated.text}\"",
        )
        // Room's insert returns the new row ID, so both branches yield the ID of the entry just
        // written.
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
                    editedByUser = false,
                    usedAi = generated.usedAi,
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
                    usedAi = generated.usedAi,
                    inProgress = false,
                )
            )
            existingEntry.id
        }
        // A new entry may be merged into an earlier one; the merged entry then defines the stay.
        val mergedEntry = if (existingEntry != null) {
            null
        } else {
            mergeWithPreviousEntry(savedEntryId, place, stay, arrivalMillis, generated.text)
        }
        if (mergedEntry != null) {
            // Counted from the merged entry's arrival. For example, arrival at 10:00 and departure
            // at 11:30 give 90 minutes, not just this stay's share.
            val mergedMinutes =
                ((stay.departureTimeMillis - mergedEntry.arrivalTimeMillis) / 60000L).coerceAtLeast(1L)
            recordFinishedStay(
                mergedEntry.id,
                place,
                mergedEntry.arrivalTimeMillis,
                stay.departureTimeMillis,
                mergedMinutes,
            )
        } else {
            recordFinishedStay(savedEntryId, place, arrivalMillis, stay.departureTimeMillis, durationMinutes)
        }
        // Same reset as the edited-entry branch, so the next stay starts with no label, flags or
        // notes left from this one.
        stayLabel = null
        stayFlagged = false
        stayConfirmed = false
        stayHint = null
        stayDetail = null
        stayComment = null
        activeDwell = null
        currentPlace = null
        entryId = null
        lastPlaceName = previousPlaceName
    }
}
