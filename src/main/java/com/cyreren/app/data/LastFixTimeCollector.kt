package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Emits the stored last fix time, or null
class LastFixTimeCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Preferences> {
    /**
     * Forwards the raw stored value typed Any?, so callers must cast it themselves.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[SettingsRepository.Keys.LAST_FIX_TIME],
        )
    }
}
