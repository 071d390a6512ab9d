/*
 * Stores the tracking enabled flag in mutable preferences, replacing any earlier value.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.writeTrackingEnabled(enabled: Boolean) {
    this[SettingsRepository.Keys.TRACKING_ENABLED] = enabled
}
