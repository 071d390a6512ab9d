/*
 * Names a point whose latitude and longitude may each be null independently.
 */
package com.cyreren.app.ai

data class ViaPoint(val name: String, val latitude: Double?, val longitude: Double?)
