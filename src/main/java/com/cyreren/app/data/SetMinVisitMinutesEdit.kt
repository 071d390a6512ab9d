/*
 * Stores the minimum visit length in minutes into mutable preferences, replacing any prior value.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.writeMinVisitMinutes(minutes: Int) {
    this[SettingsRepository.Keys.MIN_VISIT_MINUTES] = minutes
}
