/*
 * On a background run, restarts the location service only when the saved tracking setting is on,
 * reading just that setting's current value.
 */
package com.cyreren.app.location

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.cyreren.app.data.SettingsRepository
import kotlinx.coroutines.flow.first
import app.location.LocationServiceStarter

class TrackingRestartWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val appContext = applicationContext
        val enabled = SettingsRepository(appContext).trackingEnabled.first()
        if (enabled) {
            LocationServiceStarter.start(appContext)
        }
        // Success either way, so a disabled setting is not treated as a failure.
        return Result.success()
    }
}
