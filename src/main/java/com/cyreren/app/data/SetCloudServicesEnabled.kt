/*
 * Overwrites the cloud opt-in flag, the same key the privacy acknowledgement sets, so the later
 * call wins.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.edit

/** Enables or disables the cloud services. */
internal suspend fun setCloudServicesEnabled(prefs: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>, enabled: Boolean) {
    prefs.edit { it[SettingsRepository.Keys.CLOUD_OPT_IN] = enabled }
}
