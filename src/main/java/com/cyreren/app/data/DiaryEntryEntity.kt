/*
 * Room row for the diary_entries table, holding an entry's text, place, coordinates, visit times
 * and flags; the trailing fields have defaults, so callers pass only the core values.
 */
package com.cyreren.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert; createdAtMillis is set when the object is
 * built, not when it is saved.
 */
@Entity(tableName = "diary_entries")
data class DiaryEntryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val text: String,
    val placeName: String,
    val category: String?,
    val latitude: Double,
    val longitude: Double,
    val arrivalTimeMillis: Long,
    val departureTimeMillis: Long,
    val durationMinutes: Long,
    val isHome: Boolean,
    val followUpAppended: Boolean = false,
    val generatedByAi: Boolean = false,
    val createdAtMillis: Long = System.currentTimeMillis(),
    val inProgress: Boolean = false,
    val distanceMeters: Double? = null,
    val editedByUser: Boolean = false,
    val userNote: String? = null,
    val originPlaceName: String? = null,
    val destinationPlaceName: String? = null,
    val viaPlaceName: String? = null,
    val viaLatitude: Double? = null,
    val viaLongitude: Double? = null,
)
