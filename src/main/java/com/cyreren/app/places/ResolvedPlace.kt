package com.cyreren.app.places

/**
 * With all defaults, isKnown is false. A non-blank userNote alone makes it true.
 */
data class ResolvedPlace(
    val name: String,
    val category: String?,
    val address: String? = null,
    val userNote: String? = null,
    val savedByUser: Boolean = false,
    val venueConfident: Boolean = false,
    val nearbyLandmark: String? = null
) {
    /** Known when the user saved it, wrote a note on it, or it is surely one particular venue. */
    val isKnown: Boolean get() = savedByUser || !userNote.isNullOrBlank() || venueConfident
}
