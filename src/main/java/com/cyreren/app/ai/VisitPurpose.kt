/*
 * Settles whether a visit note that mentions both dropping someone off and picking them up should
 * read as one errand or the other, in English or Polish. resolve decides from whether the trip
 * started at home, whether the place was already seen today and the hour. continueSameStay decides
 * from the previous entry's wording, and applyReading applies a reading chosen elsewhere. All
 * three strip the other errand's phrases with clean, and the first two pair the note with an
 * instruction sentence from rule or only. Text that names one errand or none is returned trimmed
 * but otherwise unchanged.
 */
package com.cyreren.app.ai

import language.Language
import java.util.regex.Pattern

object VisitPurpose {
    enum class Reading { DROP_OFF, PICK_UP }

    /**
     * note is the trimmed, possibly cleaned text; rule is null whenever no choice between errands
     * had to be made.
     */
    data class Decision(val note: String?, val rule: String?)

    /**
     * Matched as case-insensitive substrings, so a phrase also matches inside longer wording
     * around it.
     */
    private val dropPhrases = listOf(
        "dropping off",
        "drop off",
        "drop-off",
        "dropping her off",
        "dropping him off",
        "zawieźć",
        "zawiozę",
        "zawiozłem",
        "zawozi",
        "odwieźć",
        "odwiozę",
        "odwiozłem",
        "podrzucić",
        "podrzucam",
        "podrzuciłem",
        "wysadzić",
        "wysadzam"
    )
    private val pickPhrases = listOf(
        "picking up",
        "pick up",
        "picking her up",
        "picking him up",
        "odebrać ją z pracy",
        "odebrać ją",
        "odebrać go",
        "odebrać",
        "odbieram",
        "odebrałem",
        "przywieźć",
        "przywiozę",
        "przywożę",
        "przywiozłem"
    )

    /**
     * Returns (null, null) for null or blank text and (raw, null) unless both errands appear; only
     * then does it pick a reading and attach a reason.
     */
    fun resolve(text: String?, lang: Language, toldHome: Boolean, sawThisPlaceToday: Boolean, hour: Int): Decision {
        /**
         * Dropping a trailing period keeps it out of the returned note and out of the end-of-text
         * patterns in clean.
         */
        val raw = text?.trim()?.trimEnd('.')?.takeIf { it.isNotEmpty() } ?: return Decision(null, null)
        val drops = containsAny(raw, dropPhrases)
        val picks = containsAny(raw, pickPhrases)
        if (!drops || !picks) return Decision(raw, null)
        val reading = choose(toldHome, sawThisPlaceToday, hour)
        /**
         * clean gives null when its result is too short or has lost the kept errand, so the
         * trimmed text is used as it was.
         */
        val note = clean(raw, reading) ?: raw
        return Decision(note, rule(lang, reading, toldHome, sawThisPlaceToday))
    }

    /**
     * A previous entry naming just one errand fixes the reading; otherwise only the hour decides,
     * because home and earlier-sighting facts are passed as false.
     */
    fun continueSameStay(text: String?, lang: Language, previousText: String, hour: Int): Decision {
        val raw = text?.trim()?.trimEnd('.')?.takeIf { it.isNotEmpty() } ?: return Decision(null, null)
        if (!(containsAny(raw, dropPhrases) && containsAny(raw, pickPhrases))) return Decision(raw, null)

        val wroteDropOnly = mentionsDropOff(previousText) && !mentionsPickUp(previousText)
        val wrotePickOnly = mentionsPickUp(previousText) && !mentionsDropOff(previousText)
        val reading = when {
            wrotePickOnly -> Reading.PICK_UP
            wroteDropOnly -> Reading.DROP_OFF
            else -> choose(toldHome = false, sawThisPlaceToday = false, hour = hour)
        }
        val note = clean(raw, reading) ?: raw
        // The prefix says either that the earlier errand carries over or that the gap alone does
        // not make a new visit.
        val priorPrefix = if (wroteDropOnly || wrotePickOnly) {
            if (lang == Language.PL) {
                "To ten sam pobyt po krótkiej przerwie. Zostaw sprawę z poprzedniego wpisu."
            } else {
                "This is the same stay after a short gap. Keep the errand from the previous entry."
            }
        } else {
            if (lang == Language.PL) {
                "Krótka przerwa nie robi z tego drugiej wizyty."
            } else {
                "A short gap does not make this a second visit."
            }
        }
        return Decision(note, "$priorPrefix ${only(lang, reading)}")
    }

    fun applyReading(text: String?, reading: Reading): String? {
        val raw = text?.trim()?.trimEnd('.')?.takeIf { it.isNotEmpty() } ?: return null
        if (!containsAny(raw, dropPhrases) || !containsAny(raw, pickPhrases)) return raw
        return clean(raw, reading) ?: raw
    }

    fun mentionsDropOff(text: String): Boolean = containsAny(text, dropPhrases)

    fun mentionsPickUp(text: String): Boolean = containsAny(text, pickPhrases)

    /**
     * An earlier sighting today wins over a home start, which wins over the hour. Example:
     * toldHome with hour 18 gives DROP_OFF; nothing known at hour 16 gives PICK_UP, at hour 15
     * DROP_OFF.
     */
    private fun choose(toldHome: Boolean, sawThisPlaceToday: Boolean, hour: Int): Reading = when {
        sawThisPlaceToday -> Reading.PICK_UP
        toldHome -> Reading.DROP_OFF
        hour >= 16 -> Reading.PICK_UP
        else -> Reading.DROP_OFF
    }

    /**
     * Removes the other errand's phrases together with an adjoining or/and/albo/lub. Example with
     * DROP_OFF: "dropping off or picking up" loses " or picking up" and becomes "dropping off".
     */
    private fun clean(text: String, reading: Reading): String? {
        // Longest first, so "odebrać ją z pracy" is removed whole before "odebrać" could match and
        // leave "ją z pracy" behind.
        val removable = when (reading) {
            Reading.DROP_OFF -> pickPhrases
            Reading.PICK_UP -> dropPhrases
        }.sortedByDescending { it.length }

        var cleaned = text
        removable.forEach { cleaned = cleaned.replace(Regex("(?:\\s(?:or|and|albo|lub))?\\s*" + Regex.escape(it) + "(?:\\s+(?:or|and|albo|lub)(?=\\s|$))?", RegexOption.IGNORE_CASE), " ") }
        // Two conjunctions left side by side after a removal, such as "and or", collapse to one
        // space.
        cleaned = Pattern.compile("\\s+(or|and|albo|lub)\\s+(or|and|albo|lub)\\s+", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
            .matcher(cleaned)
            .replaceAll(" ")
        // Removes a conjunction stranded at the start or the end of the text.
        cleaned = Pattern.compile("^\\s*(?:or|and|albo|lub)(?:\\s|$)|\\s(?:or|and|albo|lub)\\s*$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
            .matcher(cleaned)
            .replaceAll(" ")
        cleaned = Pattern.compile("\\s{2,}").matcher(cleaned).replaceAll(" ")
            .trim()
            .trim(',', ';', '-', '—')
            .trim()
        // The result must still name the kept errand and be at least 8 characters long; otherwise
        // null.
        return cleaned.takeIf { value ->
            val required = if (reading == Reading.DROP_OFF) dropPhrases else pickPhrases
            containsAny(value, required) && value.length >= 8
        }
    }

    private fun containsAny(text: String, phrases: List<String>): Boolean {
        val lower = text.lowercase()
        return phrases.any { lower.contains(it.lowercase()) }
    }

    /**
     * Branches run in the same order as choose, so the stated reason matches the reading that was
     * picked.
     */
    private fun rule(
        lang: Language,
        reading: Reading,
        toldHome: Boolean,
        sawThisPlaceToday: Boolean
    ): String = when {
        sawThisPlaceToday && lang == Language.PL ->
            "To miejsce było już dzisiaj na osi czasu, więc to powrót, nie drugi wyjazd. ${only(lang, reading)}"
        sawThisPlaceToday ->
            "This place was already on today's timeline, so this is the return, not another outbound trip. ${only(lang, reading)}"
        toldHome && lang == Language.PL ->
            "Wyjazd był z domu i tego miejsca nie było jeszcze dzisiaj, więc to zawiezienie, nie odbiór. ${only(lang, reading)}"
        toldHome ->
            "They left home and had not been here yet today, so this is the drop-off, not the pickup. ${only(lang, reading)}"
        reading == Reading.PICK_UP && lang == Language.PL ->
            "Pora i to, że wyjazd nie był z domu, wskazują na odbiór. ${only(lang, reading)}"
        reading == Reading.PICK_UP ->
            "The time of day, and that they did not come from home, point to a pickup. ${only(lang, reading)}"
        lang == Language.PL ->
            "To pierwszy dzisiejszy przyjazd tutaj, więc to zawiezienie. ${only(lang, reading)}"
        else ->
            "This is the first arrival here today, so it is the drop-off. ${only(lang, reading)}"
    }

    private fun only(lang: Language, reading: Reading): String = when (reading) {
        Reading.DROP_OFF -> if (lang == Language.PL) {
            "Napisz tylko o zawiezieniu. Nie pisz, że kogoś też odebrałem."
        } else {
            "Write only the drop-off. Do not also say I picked someone up."
        }
        Reading.PICK_UP -> if (lang == Language.PL) {
            "Napisz tylko o odbiorze. Nie pisz, że kogoś też zawiozłem."
        } else {
            "Write only the pickup. Do not also say I dropped someone off."
        }
    }
}
