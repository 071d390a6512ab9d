package com.cyreren.app.ai

import language.Language

import java.time.Instant
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale

/**
 * Turns the time of a visit into plain words: the weekday and the part of the day.
 */
object DiaryMoment {

    /**
     * Coarse part of the day for an hour of the day (0-23).
     */
    fun partOfDay(hour: Int, lang: Language): String {
        val pl = lang == Language.PL
        // Hours 22, 23 and 0 to 4 all fall to night, so hour 4 gives "night" and hour 5 gives
        // "dawn".
        return when (hour) {
            in 5..7 -> if (pl) "świt" else "dawn"
            in 8..11 -> if (pl) "rano" else "morning"
            12, 13 -> if (pl) "południe" else "midday"
            in 14..17 -> if (pl) "popołudnie" else "afternoon"
            in 18..21 -> if (pl) "wieczór" else "evening"
            else -> if (pl) "noc" else "night"
        }
    }

    private fun locale(lang: Language): Locale =
        if (lang == Language.PL) Locale("pl", "PL") else Locale.ENGLISH

    /**
     * e.g. English: "Friday afternoon". Polish: "piątek, popołudnie".
     */
    fun describe(epochMillis: Long, lang: Language, zone: ZoneId = ZoneId.systemDefault()): String {
        // The zone decides both the weekday and the hour, so the same instant can read as a
        // different day elsewhere.
        val at = Instant.ofEpochMilli(epochMillis).atZone(zone)
        val day = at.dayOfWeek.getDisplayName(TextStyle.FULL, locale(lang))
        val part = partOfDay(at.hour, lang)
        // Polish puts the weekday in lower case and separates it with a comma, giving "piątek,
        // popołudnie". English keeps the capitalized display name.
        return if (lang == Language.PL) "${day.lowercase(locale(lang))}, $part" else "$day $part"
    }

    /** @return hour-of-day in [0,23]. */
    fun hour(epochMillis: Long, zone: ZoneId = ZoneId.systemDefault()): Int =
        Instant.ofEpochMilli(epochMillis).atZone(zone).hour
}
