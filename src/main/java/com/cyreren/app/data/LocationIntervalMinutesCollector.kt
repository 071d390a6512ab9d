package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Emits the location interval, 3 minutes when it is not stored
class LocationIntervalMinutesCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Preferences> {
    /**
     * Yields 3 when the key is absent; a stored value passes through with no range check.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[SettingsRepository.Keys.LOCATION_INTERVAL_MINUTES] ?: SettingsRepository.DEFAULT_LOCATION_INTERVAL_MINUTES,
        )
    }
}
