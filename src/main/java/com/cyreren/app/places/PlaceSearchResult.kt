/*
 * Holds a search hit's name, optional address and coordinates.
 */
package com.cyreren.app.places

data class PlaceSearchResult(
    val name: String,
    val address: String?,
    val latitude: Double,
    val longitude: Double
)
