package app.location.tracking

import app.diagnostics.DiagnosticLog
import com.cyreren.app.data.DiaryEntryEntity
import com.cyreren.app.location.LocationTrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit

/**
 * Starts the location tracking service: clears the service error, sets up the
 * [JourneyTracker], resumes an open visit if found, starts location updates with
 * the configured interval and marks tracking as enabled.
 */
internal class ServiceStarter(private val service: LocationTrackingService) {
  suspend fun start(scope: CoroutineScope) {
    val s = service
    // Clears any previously stored service error before any other step runs.
    s.settingsRepository.setServiceError(null)

    val minVisitMinutes = s.settingsRepository.minVisitMinutes.first()
    val lastFixMillis = s.settingsRepository.lastLocationFixMillis.first()
    // The tracker gets a lambda returning the minimum visit length in milliseconds, so 15 minutes
    // gives 900000; the value is read once here.
    s.journeyStore = JourneyTracker { TimeUnit.MINUTES.toMillis(minVisitMinutes.toLong()) }

    // Looks for the newest open visit later than now minus OPEN_VISIT_MAX_AGE_MS; a DAO exception
    // yields null, so start continues with nothing to resume.
    val openEntry: DiaryEntryEntity? = runCatching {
      s.getDiaryDao().latestOpenVisit(
        System.currentTimeMillis() - LocationTrackingService.OPEN_VISIT_MAX_AGE_MS,
      )
    }.getOrNull()
    // The entry is paired with the last stored fix time, or with its own arrival time when no fix
    // was recorded.
    s.openVisit = openEntry?.let { e ->
      OpenVisit(e, lastFixMillis ?: e.arrivalTimeMillis)
    }
    s.openVisit?.let { DiagnosticLog.log("RESUME", "open visit #${it.entry.id} \"${it.entry.placeName}\" found at start") }

    val intervalMinutes = s.settingsRepository.locationIntervalMinutes.first()
    DiagnosticLog.log("SERVICE", "started minVisit=${minVisitMinutes}min interval=${intervalMinutes}min")
    // The interval is kept in milliseconds before updates are requested, so 5 minutes becomes
    // 300000.
    s.lastRequestMillis = TimeUnit.MINUTES.toMillis(intervalMinutes.toLong())
    s.startLocationUpdates(s.lastRequestMillis)
    // Tracking is marked enabled only after startLocationUpdates returns without throwing.
    s.settingsRepository.setTrackingEnabled(true)
  }
}
