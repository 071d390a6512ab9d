package app.location.tracking

import android.content.Context
import language.Language
import com.cyreren.app.data.SettingsRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Handles a missing location permission: stores a language-specific error message
 * and disables tracking.
 */
class PermissionErrorHandler(
  private val appContext: Context,
  private val language: Language,
) {
  suspend fun handle(scope: CoroutineScope) {
    // Builds its own SettingsRepository from the application context rather than receiving one.
    val settingsRepository = SettingsRepository(appContext)
    // Each write is wrapped separately, so a failure while storing the message is swallowed and
    // tracking still gets disabled.
    runCatching {
      settingsRepository.setServiceError(
        if (language == Language.PL) "Brak uprawnienia do lokalizacji - włącz je w ustawieniach telefonu."
        else "Missing location permission - enable it in your phone's settings.",
      )
    }
    // An exception from disabling tracking is discarded too, so handle returns normally even when
    // both writes fail.
    runCatching { settingsRepository.setTrackingEnabled(false) }
  }
}
