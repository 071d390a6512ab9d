package settings

import language.Language
import java.util.Locale

/** Distances and speeds as the trip facts print them: metric, with a dot for decimals. */
object DistanceFormat {
    /** 650.0 gives "650 m"; 2340.0 gives "2.3 km". */
    fun formatDistance(meters: Double): String =
        if (meters < 1000.0) "${meters.toInt()} m" else String.format(Locale.US, "%.1f km", meters / 1000.0)

    fun formatSpeed(kmh: Double): String = String.format(Locale.US, "%.0f km/h", kmh)

    fun unitsNote(language: Language): String =
        if (language == Language.PL) "Dystans w kilometrach, prędkość w km/h." else "Distance is in kilometres and speed in km/h."
}
