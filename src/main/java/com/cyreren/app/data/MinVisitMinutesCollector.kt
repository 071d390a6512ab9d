package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Emits the minimum visit duration, 10 minutes when it is not stored
class MinVisitMinutesCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Preferences> {
    /**
     * Yields 10 when the key is absent; a stored zero or negative value passes through unchanged.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[SettingsRepository.Keys.MIN_VISIT_MINUTES] ?: SettingsRepository.DEFAULT_MIN_VISIT_MINUTES,
        )
    }
}
