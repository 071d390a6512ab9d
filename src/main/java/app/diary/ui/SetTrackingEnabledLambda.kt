/*
 * Saves the tracking switch to settings first. Enabling then starts the location service, and
 * disabling stops it and cancels its restart work.
 */
package app.diary.ui

import android.app.Application
import android.content.Intent
import androidx.work.WorkManager
import app.location.LocationServiceStarter
import com.cyreren.app.location.LocationTrackingService

internal class SetTrackingEnabledLambda(
    private val viewModel: DiaryViewModel,
    private val enabled: Boolean,
    private val application: Application,
) {
    suspend operator fun invoke() {
        viewModel.settings.setTrackingEnabled(enabled)
        if (enabled) {
            LocationServiceStarter.start(application)
        } else {
            // Stop the service right away and cancel its pending restart work.
            application.stopService(Intent(application, LocationTrackingService::class.java))
            // The work is cancelled by its unique name, so only work enqueued under that exact
            // name is affected.
            WorkManager.getInstance(application).cancelUniqueWork("tracking_restart_worker")
        }
    }
}
