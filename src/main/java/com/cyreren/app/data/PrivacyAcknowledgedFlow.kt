package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the privacy acknowledgement flag
class PrivacyAcknowledgedFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    /**
     * Each collection starts its own upstream collection with a new wrapper, so collectors share
     * no state.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PrivacyAcknowledgedCollector(collector))
    }
}
