/*
 * Plain holder for one timeline line: visit times, place, text, note and category.
 */
package com.cyreren.app.data

data class DiaryTimelineRow(
    val arrivalTimeMillis: Long,
    val departureTimeMillis: Long,
    val placeName: String,
    val text: String,
    val userNote: String?,
    val category: String?,
)
