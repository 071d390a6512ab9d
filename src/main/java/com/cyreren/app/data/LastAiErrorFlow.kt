package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the last AI error
class LastAiErrorFlow(
    private val upstream: Flow<Preferences>
) : Flow<Any?> {
    /**
     * Each collection subscribes to upstream separately, relaying values in the order they are
     * stored.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(LastAiErrorCollector(collector))
    }
}
