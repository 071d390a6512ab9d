package com.cyreren.app.places

/** Body of a Google Places nearby search: the circle to search and the language of the answers. */
data class SearchNearbyRequest(val locationRestriction: LocationRestriction, val languageCode: String? = null)
