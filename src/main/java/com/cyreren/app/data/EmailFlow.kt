/*
 * Narrows a stream of saved accounts to each account's email address.
 */
package com.cyreren.app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<SettingsRepository.SavedAccount>.email(): Flow<String> =
    map { it.email }
