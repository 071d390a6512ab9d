/*
 * Holds a place's name, optional address, type tags and coordinates.
 */
package com.cyreren.app.places

data class GatewayPlace(
    val name: String,
    val formattedAddress: String?,
    val types: List<String>,
    val latitude: Double,
    val longitude: Double
)
