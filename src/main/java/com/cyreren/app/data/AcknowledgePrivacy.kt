package com.cyreren.app.data

import androidx.datastore.preferences.core.edit

/** Records the privacy notice as acknowledged together with the cloud opt-in choice. */
internal suspend fun acknowledgePrivacy(prefs: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>, allowCloud: Boolean) {
    // Both keys are written in one edit, so readers never see the acknowledgement without the
    // cloud choice.
    prefs.edit {
        it[SettingsRepository.Keys.PRIVACY_ACK] = true
        it[SettingsRepository.Keys.CLOUD_OPT_IN] = allowCloud
    }
}
