/*
 * Saves the app language code as given in the preferences store, replacing any earlier one.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.edit

/** Stores the app language code. */
internal suspend fun setAppLanguage(prefs: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>, code: String) {
    prefs.edit { it[SettingsRepository.Keys.APP_LANGUAGE] = code }
}
