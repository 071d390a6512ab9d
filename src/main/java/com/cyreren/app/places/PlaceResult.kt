package com.cyreren.app.places

import com.google.gson.annotations.SerializedName

/**
 * Holds one place from a search response; every field defaults to null or an empty list.
 */
data class PlaceResult(
    val displayName: PlaceDisplayName? = null,
    @SerializedName("formattedAddress") val formattedAddress: String? = null,
    val types: List<String> = emptyList(),
    val location: PlaceLatLng? = null
)
