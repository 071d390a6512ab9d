package com.cyreren.app.places

/**
 * Being private, this type is visible only within this file.
 */
private data class NearbyLandmark(val name: String, val formattedAddress: String?)
