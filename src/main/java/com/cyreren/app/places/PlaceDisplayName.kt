/*
 * Holds a place's display text, which defaults to an empty string.
 */
package com.cyreren.app.places

data class PlaceDisplayName(val text: String = "")
