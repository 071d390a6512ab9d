package com.cyreren.app.ai

/**
 * Turns a free-text diary note into a clean place name for search.
 *
 * The note is whatever the user typed: often just an activity ("pick up a dog"),
 * sometimes a place name such as a bakery's. The model answers with the place
 * if the note names one, or NONE if it does not, and everything else is cut out.
 */
object PlaceNameFromNote {

    /** Longest name that is accepted; anything longer is the model talking, not a name. */
    const val MAX_LENGTH = 48

    /** What the model writes when the note is only an activity. */
    private val none = setOf("none", "no", "n/a", "null", "brak", "nie", "-")

    val SYSTEM_PROMPT =
        """You read one short note a person wrote about a place they visit or drive past.
If the note names a specific place (a shop, farm, park, venue, building, street or town), reply with only that name, copied exactly as written in the note, with no other words.
If the note names no specific place and only gives an activity, a person, a pet or a general errand, reply with NONE.
Never invent or translate a name. The note may be in any language."""

    /**
     * The place to search for, or null when the model names none.
     *
     * The reply is stripped of quotes and punctuation and cut to its first line.
     * It must appear in [note], ignoring case; the note's own spelling is
     * returned, title-cased when it is all lower case.
     */
    fun accept(reply: String?, note: String): String? {
        // The first line is taken, then quotes and punctuation are trimmed from both its ends.
        val name = reply?.trim()?.lineSequence()?.firstOrNull()
            ?.trim { it == '"' || it == '\'' || it == '“' || it == '”' || it == '„' || it == '«' || it == '»' || it == '.' || it == ',' || it == ';' || it == ':' }
            ?.trim()
            ?.lineSequence()?.firstOrNull()?.trim().orEmpty()

        // Empty and one-character replies are rejected too.
        if (name.length !in 2..MAX_LENGTH) return null
        if (name.lowercase() in none) return null

        // The name must occur in the note, so a name the model made up or translated is rejected.
        val start = note.indexOf(name, ignoreCase = true)
        if (start < 0) return null

        val found = note.substring(start, start + name.length)
        // Example: "old mill" becomes "Old Mill"; text with any capital is kept as typed.
        return if (found == found.lowercase()) found.titleCase() else found
    }

    private fun String.titleCase(): String =
        split(' ').joinToString(" ") { word ->
            word.replaceFirstChar { it.uppercase() }
        }
}
