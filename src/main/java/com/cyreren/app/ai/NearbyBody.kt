package com.cyreren.app.ai

/** Request body for a nearby-places lookup around a point within a radius. */
data class NearbyBody(
    val latitude: Double,
    val longitude: Double,
    val radiusMeters: Double,
    val languageCode: String,
)
