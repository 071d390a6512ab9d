/*
 * Keeps the most recent AI error message and its wall-clock timestamp in the preferences store, or
 * clears both.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.edit

/** Stores or clears the last AI processing error message. */
internal suspend fun setAiError(prefs: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>, message: String?) {
    prefs.edit {
        // Null clears both keys together, so no stale time is left behind without a message.
        if (message == null) {
            it.remove(SettingsRepository.Keys.LAST_AI_ERROR)
            it.remove(SettingsRepository.Keys.LAST_AI_ERROR_TIME)
        } else {
            it[SettingsRepository.Keys.LAST_AI_ERROR] = message
            it[SettingsRepository.Keys.LAST_AI_ERROR_TIME] = System.currentTimeMillis()
        }
    }
}
