/*
 * Maps each preferences snapshot to the app language, falling back to
 * SettingsRepository.DEFAULT_LANGUAGE when the key is unset.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Preferences>.appLanguage(): Flow<String> =
    map { it[SettingsRepository.Keys.APP_LANGUAGE] ?: SettingsRepository.DEFAULT_LANGUAGE }
