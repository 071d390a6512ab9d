package com.cyreren.app.ai

import language.Language

/**
 * Keeps the closing clause of a written journey or visit note consistent with where the user
 * went next.
 *
 *  - [alignJourney]: a journey note that ends at home although the destination is another place
 *    gets that destination as its ending.
 *  - [alignVisit]: a visit note gets an ending that names the next place, or home.
 *
 * Both return the trimmed input unchanged when it already fits.
 */
object NextStop {

    /** One trailing onward or homeward clause at the end of a sentence. */
    private val trailing = Regex(
        "(?i)(?:,?\\s+on\\s+(?:the|my)\\s+way\\s+(?:home|back)|" +
            ",?\\s+w\\s+drodze\\s+(?:do\\s+domu|powrotnej)|" +
            ",?\\s+before\\s+heading\\s+home|" +
            ",?\\s+before\\s+going\\s+home|" +
            ",?\\s+przed\\s+powrotem\\s+do\\s+domu|" +
            ",\\s*then\\s+on\\s+to\\s+[^.]{1,180}|" +
            ",\\s*then\\s+home|" +
            "\\s+then\\s+home|" +
            ",\\s*potem\\s+[^.]{1,180}|" +
            "\\s+and\\s+headed\\s+home|" +
            ",?\\s+(?:heading|going|went|headed)\\s+home|" +
            "\\s+and\\s+went\\s+home)\\s*[.]*\\s*$",
    )

    /**
     * Matches a closing "from home to home" clause, with or without a leading comma, at the very
     * end of the text.
     */
    private val repeatedEnd = Regex(
        "(?i)(?:,\\s*)?(?:from\\s+home\\s+to\\s+home|z\\s+domu\\s+do\\s+domu)\\s*\\.?\\s*$",
    )

    /**
     * Any run of periods may follow, so "then home.." still counts as ending at home.
     */
    private val homeTail = Regex(
        "(?i)(?:then\\s+home|heading\\s+home|headed\\s+home|went\\s+home|going\\s+home|potem\\s+do\\s+domu)\\s*[.]*\\s*$",
    )

    /**
     * The lookahead keeps "then on to home" out, so only an onward clause to another place
     * matches.
     */
    private val otherTail = Regex("(?i),\\s*then\\s+on\\s+to\\s+(?!home\\b)[^.]{1,180}\\s*\\.?\\s*$")

    /** True when the text ends with an onward or homeward clause. */
    private fun claimsDeparture(text: String): Boolean {
        return trailing.containsMatchIn(text)
    }

    /**
     * Rewrite a journey note that ends at home when its destination is [to].
     *
     * The trailing clause is removed and the destination is appended, unless the remaining text
     * already names it, in which case it is only closed with a period. No-op for a missing, blank
     * or home destination, or when the note does not end at home.
     *
     * @param written the written note
     * @param to the destination of the journey
     * @param lang the app language, chooses the connective
     */
    fun alignJourney(written: String, to: String?, lang: Language): String {
        var written = written
        written = written.trim()
        if (written.length == 0) {
            return written
        }
        if (to == null || to.isBlank() || isHomeName(to)) {
            return written
        }
        if (!claimsHome(written)) {
            return written
        }
        // Closing and then removing the single period keeps the sentence from ending in "., to
        // X.": "Walked to the park, then home." gives "Walked to the park" before the destination
        // is added.
        val stripped = close(stripTrailing(written)).removeSuffix(".")
        // The note was nothing but the homeward clause, so an empty string is returned rather than
        // a bare destination.
        if (stripped.isBlank()) {
            return ""
        }
        // The note already names the destination, so appending it again would repeat the name.
        if (mentions(stripped, to)) {
            return close(stripped)
        }
        return stripped + destination(to, lang)
    }

    /**
     * Rewrite the ending of a visit note.
     *
     * With a non-home [placeName] and [closed] false, the note is made to end with an onward clause
     * to that place; without one, only a trailing onward or homeward clause is removed. With
     * [closed] true, the note is made to end at home.
     *
     * @param written the written note
     * @param placeName the name of the next place
     * @param closed chooses the homeward ending
     * @param lang the app language, chooses Polish or English templates
     */
    fun alignVisit(written: String, placeName: String?, closed: Boolean, lang: Language): String {
        var written = written
        written = written.trim()
        if (written.length == 0) {
            return written
        }
        // This is null when closed, blank, or a home name, so the onward branch below only runs
        // for a real next place.
        val named = placeName?.trim()?.takeIf { it.isNotEmpty() && !closed && !isHomeName(it) }

        if (!closed && named == null) {
            if (!claimsDeparture(written)) {
                return written
            }
            // With no next place, the onward or homeward clause is dropped and the sentence is
            // closed.
            return close(stripTrailing(written))
        }

        // Because of the check above, reaching here with closed false means named is not null.
        if (!closed && !isHomeName(placeName.orEmpty())) {
            // The note already names the place and does not end at home, so it stays as written.
            if (mentions(written, named!!) && !claimsHome(written)) {
                return written
            }

            val stripped = close(stripTrailing(written)).removeSuffix(".")
            if (stripped.isBlank()) {
                // The whole note was the clause, so the onward clause stands alone: "Then on to
                // Old Quarter."
                return onwardSuffix(named, lang).trim(',', ' ').replaceFirstChar { it.uppercase() }
            }
            return stripped + onwardSuffix(named, lang)
        }

        // The note already ends at home and has no onward clause to another place.
        if (claimsHome(written) && !claimsOtherPlace(written)) {
            return written
        }
        return close(stripTrailing(written)).removeSuffix(".") + homeSuffix(lang)
    }

    /** Removes a trailing "from home to home" clause when [previous] starts with [candidate]. */
    fun dropRepeatedEnds(written: String, previous: String?, candidate: String?): String {
        if (previous.isNullOrBlank() || candidate.isNullOrBlank()) {
            return written
        }
        // Both are trimmed before comparing, so surrounding spaces do not block the match.
        if (!previous.trim().startsWith(candidate.trim())) return written

        val stripped = repeatedEnd.replace(written.trim(), "").trim().trim(',', ';', ' ')
        // If the clause was the whole text, the trimmed original is kept rather than an empty
        // string.
        if (stripped.isBlank()) return written.trim()
        return if (stripped.endsWith('.')) stripped else "$stripped."
    }

    /** The text ends with a homeward clause. */
    private fun claimsHome(text: String) = homeTail.containsMatchIn(text.trim())

    /** The text ends with an onward clause to a place other than home ("…, then on to Old Quarter."). */
    private fun claimsOtherPlace(text: String) = otherTail.containsMatchIn(text.trim())

    /** Trims the text, removes one trailing onward or homeward clause and stray separators. */
    private fun stripTrailing(text: String): String =
        trailing.replace(text.trim(), "").trim().trim(',', ';', ' ')

    /** Place name that is the English or Polish word for home. */
    private fun isHomeName(name: String) = name.equals("Home", true) || name.equals("Dom", true)

    /** Full name, or the part before a `,` when it has at least 4 characters. */
    private fun mentions(text: String, name: String): Boolean {
        if (text.contains(name, ignoreCase = true)) return true
        val head = name.substringBefore(',').trim()
        // "Old Quarter, Krakow" also matches on "Old Quarter"; heads under 4 characters are
        // ignored to avoid chance hits.
        return head.length >= 4 && text.contains(head, ignoreCase = true)
    }

    /** Trims separators and ends the sentence with a period if it has none. */
    private fun close(text: String): String {
        val closed = text.trim().trim(',', ';', ' ')
        // Empty input stays empty instead of becoming a lone period.
        if (closed.length == 0) return closed
        return if (!closed.endsWith('.')) "$closed." else closed
    }

    private fun homeSuffix(lang: Language) =
        if (lang == Language.PL) ", potem do domu." else ", then home."

    private fun destination(place: String, lang: Language) =
        if (lang == Language.PL) ", do $place." else ", to $place."

    /** Onward clause naming the next place. */
    private fun onwardSuffix(name: String, lang: Language) =
        if (lang == Language.PL) ", potem $name." else ", then on to $name."

}
