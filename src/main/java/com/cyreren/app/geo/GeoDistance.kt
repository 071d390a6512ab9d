/*
 * One static method turns two latitude/longitude pairs given in degrees into a distance,
 * converting each difference to radians before building the haversine term.
 */
package com.cyreren.app.geo

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoDistance {
    /** Great-circle (haversine) distance in metres on a sphere of radius 6 371 km. */
    @JvmStatic
    fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val h = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
        // Doubling the atan2 angle gives the central angle in radians, so one degree of latitude
        // comes out near 111 195 m.
        return 6_371_000.0 * 2 * atan2(sqrt(h), sqrt(1 - h))
    }
}
