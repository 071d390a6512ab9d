/*
 * Saves the last service error message in mutable preferences, or removes that key when given
 * null, so it then reads as absent.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.writeServiceError(message: String?) {
    if (message == null) {
        this.remove(SettingsRepository.Keys.LAST_SERVICE_ERROR)
    } else {
        this[SettingsRepository.Keys.LAST_SERVICE_ERROR] = message
    }
}
