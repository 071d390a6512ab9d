/*
 * Deletes two legacy API-key entries from the preferences store in one edit; removing keys that
 * are already absent changes nothing.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.edit

/** Removes the legacy stored API keys. */
internal suspend fun migrateLegacyApiKeys(prefs: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>) {
    prefs.edit {
        it.remove(SettingsRepository.Keys.OPENAI_API_KEY)
        it.remove(SettingsRepository.Keys.PLACES_API_KEY)
    }
}
