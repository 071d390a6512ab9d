package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the stored home location, if any
class HomeLocationFlow(
    private val upstream: Flow<Preferences>
) : Flow<HomeLocation?> {
    /**
     * Each collection starts its own upstream collection, and every snapshot yields exactly one
     * emission.
     */
    override suspend fun collect(collector: FlowCollector<HomeLocation?>) {
        upstream.collect(HomeLocationCollector(collector))
    }
}
