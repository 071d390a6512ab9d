package com.cyreren.app.places

/** Circle used by Google Places Nearby Search location restrictions. */
data class Circle(
    val center: PlaceLatLng,
    val radius: Double,
)
