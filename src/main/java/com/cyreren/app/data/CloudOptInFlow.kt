/*
 * Maps each preferences snapshot to the cloud opt-in flag; a missing key reads as false.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Preferences>.cloudOptIn(): Flow<Boolean> =
    map { it[SettingsRepository.Keys.CLOUD_OPT_IN] ?: false }
