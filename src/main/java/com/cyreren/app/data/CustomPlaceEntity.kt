package com.cyreren.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A place the user saved by name; matched within radiusMeters of a stay. */
@Entity(tableName = "custom_places")
data class CustomPlaceEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val radiusMeters: Double = 120.0,
    val note: String? = null,
)
