package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the minimum visit duration in minutes
class MinVisitMinutesFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {
    /**
     * Upstream waits while downstream handles each value, because emit forwards directly without
     * buffering.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(MinVisitMinutesCollector(collector))
    }
}
