package app.location.tracking

import language.Language
import com.cyreren.app.location.LocationTrackingService
import kotlinx.coroutines.flow.first

/**
 * Stores a language-specific service error when location updates fail to start.
 */
internal class LocationStartErrorReporter(
  private val service: LocationTrackingService,
  private val error: Throwable,
) {
  suspend fun report() {
    // Only the first emitted language setting is read and mapped to a Language, so a later change
    // to the setting does not affect this message.
    val language = Language.fromCode(
      service.settingsRepository.appLanguage.first(),
    )
    // Polish text is chosen only for Language.PL, and every other language gets English; both
    // append the throwable's message.
    service.settingsRepository.setServiceError(
      if (language == Language.PL) "Nie udało się uruchomić lokalizacji: ${error.message}"
      else "Failed to start location updates: ${error.message}",
    )
  }
}
