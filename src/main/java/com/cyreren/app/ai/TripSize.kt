/*
 * Carries a distance in meters with a duration counted in whole minutes.
 */
package com.cyreren.app.ai

data class TripSize(val distanceMeters: Double, val durationMinutes: Long)
