/*
 * Turns a place category, and optionally a place name, into a short activity phrase in Polish or
 * English. The category table for the chosen language is tried first. Only when it has no phrase
 * is the name scanned for a substring hint. When neither matches, the result is an empty string.
 * Any language other than PL uses the English tables.
 */
package com.cyreren.app.ai

import language.Language
import java.util.Locale

/** Maps a place category (+ name hint) to a natural activity phrase. */
object CategoryPhrasing {

    /**
     * Polish phrases keyed by place type, where several store types share the shopping phrase. The
     * keys match the English table one for one.
     */
    private val phraseByTypePl = mapOf(
        "shopping_mall" to "na zakupach", "supermarket" to "na zakupach",
        "clothing_store" to "na zakupach", "store" to "na zakupach",
        "department_store" to "na zakupach",
        "restaurant" to "na obiedzie", "cafe" to "na kawie", "bakery" to "po świeże bułki",
        "bar" to "na drinku", "gym" to "na treningu", "park" to "na spacerze",
        "movie_theater" to "w kinie", "gas_station" to "po paliwo",
        "pharmacy" to "w aptece", "hospital" to "u lekarza", "doctor" to "u lekarza",
        "school" to "w szkole", "university" to "na zajęciach", "library" to "w bibliotece",
        "hair_care" to "u fryzjera", "beauty_salon" to "w salonie kosmetycznym",
        "bank" to "w banku", "post_office" to "na poczcie",
        "gym_studio" to "na treningu", "night_club" to "na imprezie"
    )

    private val phraseByTypeEn = mapOf(
        "shopping_mall" to "shopping", "supermarket" to "shopping",
        "clothing_store" to "shopping", "store" to "shopping", "department_store" to "shopping",
        "restaurant" to "having a meal", "cafe" to "getting a coffee",
        "bakery" to "picking up fresh bread", "bar" to "getting a drink",
        "gym" to "working out", "park" to "on a walk", "movie_theater" to "watching a movie",
        "gas_station" to "getting fuel", "pharmacy" to "at the pharmacy",
        "hospital" to "at a doctor's appointment", "doctor" to "at a doctor's appointment",
        "school" to "at school", "university" to "in class", "library" to "at the library",
        "hair_care" to "getting a haircut", "beauty_salon" to "at the beauty salon",
        "bank" to "at the bank", "post_office" to "at the post office",
        "gym_studio" to "working out", "night_club" to "out for the night"
    )

    /**
     * Fragments such as "kawiarn" or "szkoł" are word stems, so inflected forms like "kawiarni"
     * still match. List order sets priority, because the first fragment found in the name wins.
     */
    private val nameHintsPl = listOf(
        "fryzjer" to "u fryzjera", "warzywniak" to "po świeże warzywa",
        "kawiarn" to "na kawie", "restauracj" to "na obiedzie",
        "siłown" to "na treningu", "supermarket" to "na zakupach",
        "apteka" to "w aptece", "kino" to "w kinie", "poczta" to "na poczcie",
        "szkoł" to "w szkole", "bibliotek" to "w bibliotece"
    )

    /**
     * Checked in order, so a name containing both "cafe" and "gym" yields "getting a coffee",
     * because the coffee hints come earlier.
     */
    private val nameHintsEn = listOf(
        "hairdresser" to "getting a haircut", "hair salon" to "getting a haircut",
        "barber" to "getting a haircut", "farm shop" to "picking up produce",
        "greengrocer" to "picking up produce", "coffee" to "getting a coffee",
        "cafe" to "getting a coffee", "restaurant" to "having a meal",
        "gym" to "working out", "supermarket" to "shopping", "pharmacy" to "at the pharmacy",
        "cinema" to "watching a movie", "post office" to "at the post office",
        "library" to "at the library"
    )

    /**
     * Lowercasing with the root locale keeps matching independent of the device locale. Since
     * every fragment is lowercase, the match ignores case. A null name, or one with no matching
     * fragment, gives an empty string.
     */
    private fun phraseFromName(name: String?, lang: Language): String {
        if (name == null) return ""
        val lowerName = name.lowercase(Locale.ROOT)
        val nameHints = if (lang == Language.PL) nameHintsPl else nameHintsEn
        return nameHints.firstOrNull { lowerName.contains(it.first) }?.second ?: ""
    }

    fun activityPhraseFor(type: String?, lang: Language, nameHint: String? = null): String {
        val base = if (lang == Language.PL) phraseByTypePl else phraseByTypeEn
        // A null or unknown type misses the table and falls through to the name. For example, type
        // "florist" with the name "City Hair Salon" in English gives "getting a haircut".
        return base[type]?.takeIf { it.isNotBlank() } ?: phraseFromName(nameHint, lang)
    }

    /**
     * True only for the exact string "work". Null and every other type give false.
     */
    fun isWorkplace(type: String?): Boolean = type == "work"
}
