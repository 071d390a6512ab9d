/*
 * Writes the recommended visit and location-interval defaults into the preferences store only
 * once, guarded by a stored flag.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.edit

/** Applies the recommended defaults once. */
internal suspend fun applyRecommendedTuning(prefs: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>) {
    prefs.edit {
        // Returning from the edit lambda skips every write, so later calls keep any values the
        // user has changed since.
        if (it[SettingsRepository.Keys.TUNING_APPLIED] == true) return@edit
        it[SettingsRepository.Keys.MIN_VISIT_MINUTES] = SettingsRepository.DEFAULT_MIN_VISIT_MINUTES
        it[SettingsRepository.Keys.LOCATION_INTERVAL_MINUTES] = SettingsRepository.DEFAULT_LOCATION_INTERVAL_MINUTES
        it[SettingsRepository.Keys.TUNING_APPLIED] = true
    }
}
