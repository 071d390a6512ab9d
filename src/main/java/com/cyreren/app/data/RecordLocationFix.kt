package com.cyreren.app.data

import androidx.datastore.preferences.core.edit

/** Stamps the time of the most recent location fix. */
internal suspend fun recordLocationFix(prefs: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>, timeMillis: Long) {
    // Overwrites unconditionally, so an older timeMillis replaces a newer stored value.
    prefs.edit { it[SettingsRepository.Keys.LAST_FIX_TIME] = timeMillis }
}
