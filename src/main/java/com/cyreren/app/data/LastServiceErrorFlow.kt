package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the last service error
class LastServiceErrorFlow(
    private val upstream: Flow<Preferences>
) : Flow<Any?> {
    /**
     * Each collection subscribes to upstream separately, relaying values in the order they are
     * stored.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(LastServiceErrorCollector(collector))
    }
}
