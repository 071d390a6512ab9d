/*
 * Removes the stored home coordinates, its auto-detected flag and the night-stay candidate state
 * in one preferences edit, so they vanish together.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.edit

/** Forgets the stored home and any in-progress night-stay candidate. */
internal suspend fun clearHomeLocation(prefs: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>) {
    prefs.edit {
        it.remove(SettingsRepository.Keys.HOME_LAT)
        it.remove(SettingsRepository.Keys.HOME_LNG)
        it.remove(SettingsRepository.Keys.HOME_AUTO)
        // The candidate keys are removed too, so its stored count and last day don't survive the
        // reset.
        it.remove(SettingsRepository.Keys.NIGHT_CANDIDATE_LAT)
        it.remove(SettingsRepository.Keys.NIGHT_CANDIDATE_LNG)
        it.remove(SettingsRepository.Keys.NIGHT_CANDIDATE_COUNT)
        it.remove(SettingsRepository.Keys.NIGHT_CANDIDATE_LAST_DAY)
    }
}
