package com.cyreren.app.data

import androidx.datastore.preferences.core.edit

/** Stores the home location and whether it was detected automatically. */
internal suspend fun setHomeLocation(prefs: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>, latitude: Double, longitude: Double, autoDetected: Boolean) {
    // Written in one edit, and the night-stay candidate is left untouched, unlike clearing the
    // home.
    prefs.edit {
        it[SettingsRepository.Keys.HOME_LAT] = latitude
        it[SettingsRepository.Keys.HOME_LNG] = longitude
        it[SettingsRepository.Keys.HOME_AUTO] = autoDetected
    }
}
