package app.location.tracking

import android.content.Context
import app.location.LocationServiceStarter
import com.cyreren.app.data.SettingsRepository
import kotlinx.coroutines.flow.first

/**
 * Starts the tracking service again if tracking was previously enabled.
 */
class TrackingRestorer(private val appContext: Context) {
  suspend fun restore() {
    // Reads the first emitted value only; nothing starts when tracking was off.
    if (SettingsRepository(appContext).trackingEnabled.first()) {
      LocationServiceStarter.start(appContext)
    }
  }
}
