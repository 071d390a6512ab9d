/*
 * Adapts a home-location collector to receive preferences snapshots, turning each snapshot into
 * exactly one downstream emission with no state kept between them.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Emits the home location only when both coordinates are stored, else null
class HomeLocationCollector(
    private val downstream: FlowCollector<HomeLocation?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing HOME_AUTO flag falls back to false and never suppresses the emission; only a
        // missing latitude or longitude yields null.
        downstream.emit(
            value[SettingsRepository.Keys.HOME_LAT]?.let { lat ->
                value[SettingsRepository.Keys.HOME_LNG]?.let { lng ->
                    HomeLocation(
                        lat,
                        lng,
                        value[SettingsRepository.Keys.HOME_AUTO] ?: false,
                    )
                }
            },
        )
    }
}
