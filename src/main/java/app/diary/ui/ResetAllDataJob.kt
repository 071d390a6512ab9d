/*
 * Wipes diary entries, custom places, home location, API keys, sign-in, saved AI and Places
 * errors, and diagnostics.
 */
package app.diary.ui

import app.diagnostics.DiagnosticLog
import android.app.Application
import java.io.File

suspend fun resetAllDataJob(repository: DiaryViewModel) {
    repository.diaryDao.clearAll()
    repository.customPlaceDao.deleteAll()
    repository.settings.clearHomeLocation()
    repository.settings.clearApiKeys()
    repository.settings.signOut()
    repository.settings.setAiError(null)
    repository.settings.setPlacesError(null)
    DiagnosticLog.clear()
    val diagDir = File(repository.getApplication<Application>().cacheDir, "diagnostics")
    // A missing directory makes listFiles null, skipping deletion.
    diagDir.listFiles()?.forEach { it.delete() }
}
