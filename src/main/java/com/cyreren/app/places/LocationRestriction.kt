/*
 * Wraps one Circle as the location restriction for a search.
 */
package com.cyreren.app.places

data class LocationRestriction(val circle: Circle)
