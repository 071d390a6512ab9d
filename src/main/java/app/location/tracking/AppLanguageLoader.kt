package app.location.tracking

import com.cyreren.app.location.LocationTrackingService
import kotlinx.coroutines.flow.first

internal class AppLanguageLoader(private val service: LocationTrackingService) {
  /**
   * Suspends until the settings flow emits, then returns that first language value.
   */
  suspend fun load(): String = service.settingsRepository.appLanguage.first()
}
