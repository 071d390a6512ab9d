package com.cyreren.app.ai

/**
 * One past visit: the text shown for it, when it started and whether the user
 * edited it.
 */
data class PastVisit(
    val text: String,
    val arrivalTimeMillis: Long,
    val editedByUser: Boolean,
)
