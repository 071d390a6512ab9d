package app.location.tracking

import com.cyreren.app.location.LocationTrackingService

/**
 * Records the timestamp of the latest location fix.
 */
internal class LocationFixRecorder(private val service: LocationTrackingService) {
  suspend fun record() {
    // Stamps the wall-clock time at the moment of recording.
    service.settingsRepository.recordLocationFix(System.currentTimeMillis())
  }
}
