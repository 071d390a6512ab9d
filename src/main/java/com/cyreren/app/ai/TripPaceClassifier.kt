package com.cyreren.app.ai

import app.location.tracking.TravelMode
import language.Language

/** Says whether a trip's average speed was slow, typical or brisk for how it was made. */
object TripPaceClassifier {
    fun classify(mode: TravelMode, speedKmh: Double): TripPace = when (mode) {
        // On foot: under 3 km/h is a stroll or stop-start, 5.5 km/h and more a brisk walk.
        TravelMode.WALK -> if (speedKmh < 3.0) TripPace.SLOW else if (speedKmh >= 5.5) TripPace.BRISK else TripPace.TYPICAL
        // By vehicle: under 15 km/h is traffic, 70 km/h and more open road.
        TravelMode.DRIVE -> if (speedKmh < 15.0) TripPace.SLOW else if (speedKmh >= 70.0) TripPace.BRISK else TripPace.TYPICAL
    }

    fun hint(pace: TripPace, language: Language): String = if (language == Language.PL) {
        when (pace) {
            TripPace.SLOW -> "Tempo: wolne jak na ten dystans."
            TripPace.TYPICAL -> "Tempo: zwykłe."
            TripPace.BRISK -> "Tempo: szybkie."
        }
    } else {
        when (pace) {
            TripPace.SLOW -> "Pace: slow for the distance."
            TripPace.TYPICAL -> "Pace: ordinary."
            TripPace.BRISK -> "Pace: quick."
        }
    }
}
