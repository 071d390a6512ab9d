/*
 * Wraps a list of places, which is empty when none are given.
 */
package com.cyreren.app.ai

data class PlacesResponse(
    val places: List<AitoPlace> = emptyList(),
)
