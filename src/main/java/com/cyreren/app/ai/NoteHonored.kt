package com.cyreren.app.ai

import language.Language
import java.util.Locale

/**
 * Checks whether written text still carries the user's own note, and builds a fallback sentence
 * from the note when it does not.
 *
 *  - **[carries]**: the text contains at least half of the note's content words.
 *  - **[enforceable]**: the note is not blank and not a conditional instruction.
 */
object NoteHonored {

    /** Shortest prefix of a content word that [carries] looks for. */
    private const val MIN_STEM = 4
    /** Letters dropped from the end of a content word before matching. */
    private const val ENDING = 3

    /** Common words that never count as content words. */
    private val stopWords = setOf(
        "there", "where", "which", "while", "about", "after", "before", "going",
        "would", "could", "should", "being", "other", "place", "street", "thing",
        "jeśli", "jeżeli", "jezeli", "prawdopodobnie", "kierunku", "dzisiaj", "potem",
        "który", "która", "które", "bardzo", "tylko", "przez", "przed",
    )

    /** Note without surrounding punctuation, first letter capitalised: "…; if forklift." -> "If forklift". */
    private fun clause(note: String): String {
        val trimmed = note.trim().trim('.', ',', ';')
        if (trimmed.isEmpty()) return trimmed
        // Locale.ROOT keeps the result the same whatever the device locale is.
        return trimmed.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
    }

    /** Lower-cased distinct words of at least five letters, without stop words. */
    private fun contentTokens(text: String?): List<String> {
        if (text == null || text.isBlank()) return emptyList()
        // Splitting on anything but letters and digits keeps Polish letters inside words.
        return text.lowercase(Locale.ROOT).split(Regex("[^\\p{L}0-9]+"))
            .map { it.trim() }
            .filter { it.length >= 5 && it !in stopWords }
            .distinct()
    }

    /**
     * Place name starting with the lower-case English or Polish word for home.
     */
    private fun isHome(name: String): Boolean =
        name.startsWith("home") || name.startsWith("dom")

    /**
     * True when [written] contains the stems of at least half (and at least one) of the note's
     * content words, or when the note has none.
     */
    fun carries(written: String, note: String?): Boolean {
        val tokens = contentTokens(note)
        if (tokens.isEmpty()) return true
        val lowered = written.lowercase(Locale.ROOT)
        // The stem is the word minus 3 letters, but never under 4: "forklift" becomes "forkl" and
        // "bread" becomes "brea". It is found anywhere in the text, not only at word starts.
        val hits = tokens.count { lowered.contains(it.take((it.length - ENDING).coerceAtLeast(MIN_STEM))) }
        // The stems of half the words, rounded up, must appear: 3 words need 2 and 4 words need 2.
        return hits >= ((tokens.size + 1) / 2).coerceAtLeast(1)
    }

    /**
     * True for a non-blank note that is not a conditional instruction.
     */
    fun enforceable(note: String?): Boolean {
        if (note == null || note.isBlank()) return false
        // Conditional instructions are not enforced, because the text cannot be checked against
        // them.
        return !PlaceInstruction.isConditional(note)
    }

    /**
     * Builds the fallback sentence as note, then route: "If forklift, from Home to Depot." A
     * source without a destination is dropped.
     */
    fun safetyJourney(note: String, from: String?, to: String?, lang: Language): String {
        val whole = clause(note)
        val source = from?.trim()?.takeIf { it.isNotEmpty() }
        val destination = to?.trim()?.takeIf { it.isNotEmpty() }
        return when {
            source != null && destination != null && lang == Language.PL ->
                "$whole, z $source do $destination."
            source != null && destination != null -> "$whole, from $source to $destination."
            destination != null && lang == Language.PL -> "$whole, do $destination."
            destination != null -> "$whole, to $destination."
            else -> "$whole."
        }
    }

    fun safetyVisit(note: String, placeName: String, lang: Language): String {
        val whole = clause(note)
        val place = placeName.trim()
        // An empty place, or one whose name starts with lower-case "home" or "dom", gets no place
        // clause.
        if (place.isEmpty() || isHome(place)) {
            return "$whole."
        }
        return if (lang == Language.PL) {
            "$whole, na $place."
        } else {
            "$whole, on $place."
        }
    }
}
