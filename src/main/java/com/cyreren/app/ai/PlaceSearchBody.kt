package com.cyreren.app.ai

/** Request body for a text search of places. */
data class PlaceSearchBody(
    val textQuery: String,
    val languageCode: String,
    val regionCode: String = "pl",
)
