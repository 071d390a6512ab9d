/*
 * Carries entry text, whether AI wrote it, and an optional error.
 */
package com.cyreren.app.ai

data class GeneratedEntryText(
    val text: String,
    val usedAi: Boolean,
    val errorMessage: String? = null,
)
