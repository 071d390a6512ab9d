package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Emits the privacy acknowledgement flag, false when it is not stored
class PrivacyAcknowledgedCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    /**
     * Runs once per snapshot, so the same flag repeats whenever any other key changes.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[SettingsRepository.Keys.PRIVACY_ACK] ?: false,
        )
    }
}
