package com.cyreren.app.places

/** Body of a Google Places text search. */
data class SearchTextRequest(val textQuery: String, val languageCode: String? = null)
