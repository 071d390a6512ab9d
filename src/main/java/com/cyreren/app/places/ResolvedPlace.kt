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
    /** Đã biết khi user đã lưu, có ghi chú, hoặc chắc chắn là một địa điểm cụ thể. */
    val isKnown: Boolean get() = savedByUser || !userNote.isNullOrBlank() || venueConfident
}
