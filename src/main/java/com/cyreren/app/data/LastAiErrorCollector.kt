package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Emits the stored last AI error, or null
class LastAiErrorCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Preferences> {
    /**
     * Forwards the raw value typed Any?; null when absent, so it also repeats on unrelated
     * changes.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[SettingsRepository.Keys.LAST_AI_ERROR],
        )
    }
}
