/*
 * Starts location tracking. It starts the tracking service as a foreground service, then enqueues
 * a periodic restart worker under a fixed unique name.
 */
package app.location

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.cyreren.app.location.LocationTrackingService
import com.cyreren.app.location.TrackingRestartWorker
import java.util.concurrent.TimeUnit

/** Starts the tracking service in the foreground and keeps the worker that restarts it. */
object LocationServiceStarter {
    fun start(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, LocationTrackingService::class.java))
        // KEEP leaves an already enqueued worker of this name untouched, so repeated start calls
        // do not reset its schedule; 15 minutes is WorkManager's minimum periodic interval.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "tracking_restart_worker",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<TrackingRestartWorker>(15, TimeUnit.MINUTES).build(),
        )
    }
}
