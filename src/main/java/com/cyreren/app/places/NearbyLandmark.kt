package com.cyreren.app.places

/**
 * A gateway place close to a fix: its name, and its address as a hint for the label.
 */
internal data class NearbyLandmark(val name: String, val formattedAddress: String?)
