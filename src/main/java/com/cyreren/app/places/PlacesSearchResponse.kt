/*
 * Wraps the list of places a search returns, empty by default.
 */
package com.cyreren.app.places

data class PlacesSearchResponse(
    val places: List<PlaceResult> = emptyList()
)
