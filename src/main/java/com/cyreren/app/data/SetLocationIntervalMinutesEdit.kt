/*
 * Stores the given minutes under the location interval key in mutable preferences, overwriting any
 * earlier value.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.writeLocationIntervalMinutes(minutes: Int) {
    this[SettingsRepository.Keys.LOCATION_INTERVAL_MINUTES] = minutes
}
