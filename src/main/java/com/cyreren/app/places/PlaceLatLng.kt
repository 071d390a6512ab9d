/*
 * Holds a latitude and longitude pair, each defaulting to zero.
 */
package com.cyreren.app.places

data class PlaceLatLng(val latitude: Double = 0.0, val longitude: Double = 0.0)
