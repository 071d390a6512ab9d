/*
 * Emits true for each saved account whose token contains any non-whitespace character.
 */
package com.cyreren.app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<SettingsRepository.SavedAccount>.hasToken(): Flow<Boolean> =
    map { it.token.isNotBlank() }
