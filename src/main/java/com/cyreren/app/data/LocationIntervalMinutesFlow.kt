package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the location interval in minutes
class LocationIntervalMinutesFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {
    /**
     * Each collection subscribes to upstream separately and relays snapshots in the order they
     * arrive.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(LocationIntervalMinutesCollector(collector))
    }
}
