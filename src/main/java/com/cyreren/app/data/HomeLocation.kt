/*
 * Plain value holding home coordinates and whether they were detected automatically.
 */
package com.cyreren.app.data

data class HomeLocation(
    val latitude: Double,
    val longitude: Double,
    val autoDetected: Boolean,
)
