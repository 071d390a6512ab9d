package com.cyreren.app.ai

// ── Domain types ──────────────────────────────────────────────────────────────

data class AitoPlace(
    val name: String = "",
    val formattedAddress: String? = null,
    val types: List<String> = emptyList(),
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)
