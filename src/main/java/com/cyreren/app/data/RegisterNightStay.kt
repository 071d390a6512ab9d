/*
 * Tracks a repeated night-time position and promotes it to home after enough distinct days; the
 * caller reads the candidate state and decides closeness, and this function only writes the
 * outcome.
 */
package com.cyreren.app.data

import androidx.datastore.preferences.core.edit

/**
 * Updates the night-stay candidate with a night-time position.
 * Once seen on three distinct days, the candidate is promoted to home.
 * A position away from the candidate starts a new candidate.
 */
internal suspend fun registerNightStay(
    prefs: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>,
    latitude: Double,
    longitude: Double,
    dayEpoch: Long,
    close: Boolean,
    candLat: Double?,
    candLng: Double?,
    candCount: Int,
    lastDay: Long,
) {
    prefs.edit {
        when {
            // A distant fix replaces the candidate and restarts its count at 1 for this day.
            !close -> {
                it[SettingsRepository.Keys.NIGHT_CANDIDATE_LAT] = latitude
                it[SettingsRepository.Keys.NIGHT_CANDIDATE_LNG] = longitude
                it[SettingsRepository.Keys.NIGHT_CANDIDATE_COUNT] = 1
                it[SettingsRepository.Keys.NIGHT_CANDIDATE_LAST_DAY] = dayEpoch
            }
            // A close fix on a day that was already counted writes nothing.
            lastDay != dayEpoch -> {
                val count = candCount + 1
                it[SettingsRepository.Keys.NIGHT_CANDIDATE_COUNT] = count
                // Moves the candidate to the midpoint of the old and new positions; candLat and
                // candLng must be non-null on this path.
                it[SettingsRepository.Keys.NIGHT_CANDIDATE_LAT] = (candLat!! + latitude) / 2.0
                it[SettingsRepository.Keys.NIGHT_CANDIDATE_LNG] = (candLng!! + longitude) / 2.0
                it[SettingsRepository.Keys.NIGHT_CANDIDATE_LAST_DAY] = dayEpoch
                // Example: a count of 2 becomes 3, so home takes the averaged candidate and is
                // marked auto-detected.
                if (count >= 3) {
                    it[SettingsRepository.Keys.HOME_LAT] =
                        it[SettingsRepository.Keys.NIGHT_CANDIDATE_LAT]!!
                    it[SettingsRepository.Keys.HOME_LNG] =
                        it[SettingsRepository.Keys.NIGHT_CANDIDATE_LNG]!!
                    it[SettingsRepository.Keys.HOME_AUTO] = true
                }
            }
        }
    }
}
