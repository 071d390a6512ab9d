package com.cyreren.app.ai

import com.cyreren.app.places.AddressLabel

/**
 * Pure, deterministic checks on generated journey and visit text: text that fails them gives way
 * to the fallback.
 */
object EntryVoice {
    // Word-boundary phrases of mechanical narration.
    private val mechanical = Regex("(?i)\\b(i was|i'm at|i am at|then i was|byłem|jestem w|jestem na)\\b")
    /**
     * Example: the note "Lunch by the river." and the text "Lunch by the river, again." leave one
     * word, "again", so the text echoes the note.
     */
    private const val MIN_WORDS_AROUND_NOTE = 2

    /**
     * True when [written] pastes [note] and fewer than [MIN_WORDS_AROUND_NOTE] words remain once
     * the note phrase is removed.
     */
    fun echoesNote(written: String, note: String?): Boolean {
        // pasted is false for a null note, so the note is non-null below.
        if (!pasted(written, note)) return false
        val phrase = note!!.trim().trimEnd('.').lowercase()
        // Every copy of the phrase is removed. Words are runs of letters or digits.
        val residue = written.lowercase().replace(phrase, " ")
            .split(Regex("[^\\p{L}0-9]+"))
            .count { it.isNotBlank() }
        return residue < MIN_WORDS_AROUND_NOTE
    }

    /**
     * Keeps [written] for a journey unless it mentions a country, pastes a source phrase (not
     * checked when [askedForNote]) or, without an instruction note, neither fits nor is anchored to this trip.
     */
    fun journey(
        written: String,
        facts: JourneyFacts,
        fallback: String,
        askedForNote: Boolean = false,
    ): String {
        val redundant = listOfNotNull(facts.learnedExample, facts.instructionNote) +
            facts.instructions + facts.earlierNotes
        // A country mention rejects the text even when an instruction note is present.
        if (AddressLabel.mentionsCountry(written)) return fallback
        if (!askedForNote && redundant.any { pasted(written, it) }) return fallback
        // An instruction note lets the text stand; otherwise it must belong to this trip.
        if (!facts.instructionNote.isNullOrBlank()) return written
        val memory = JourneyMemory
        if (memory.fitsThisTrip(written, facts.originPlaceName, facts.destinationPlaceName, facts.viaPlaceName)) return written
        if (memory.anchoredToThisTrip(written, facts.originPlaceName, facts.destinationPlaceName, facts.viaPlaceName)) return written
        return fallback
    }


/**
 * Phrases under 8 characters never count. A phrase of 24 or more characters matches on its first
 * 24 alone, so a copied opening with a new ending still counts.
 */
fun pasted(written: String, source: String?): Boolean {
        val phrase = source?.trim()?.trimEnd('.')?.lowercase() ?: return false
        if (phrase.length < 8) return false
        val body = written.lowercase()
        return phrase in body || (phrase.length >= 24 && phrase.take(24) in body)
    }

    fun visit(
        written: String,
        facts: VisitFacts,
        fallback: String,
        askedForNote: Boolean = false,
    ): String {
        val redundant = listOfNotNull(facts.userNote, facts.learnedExample) +
            facts.instructions + facts.earlierNotes
        if (!askedForNote && redundant.any { pasted(written, it) }) return fallback
        // A blank user note counts as no note.
        if (!facts.isHome && !facts.savedByUser && !facts.placeIsKnown &&
            facts.userNote?.isNotBlank() != true
        ) {
            // Unknown places without a user note: no country mention, no mechanical narration.
            if (AddressLabel.mentionsCountry(written)) return fallback
            if (mechanical.containsMatchIn(written)) return fallback
            // The text must name the place's town and street when the address has them.
            val town = townOf(facts.placeName)
            val street = streetOf(facts.placeName)
            if (town != null && !written.contains(town, ignoreCase = true)) return fallback
            if (street != null && !written.contains(street, ignoreCase = true)) return fallback
        }
        return written
    }

    /** All comma-separated parts of the address but the last, or null for a one-part name. */
    private fun streetOf(placeName: String): String? =
        placeName.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .takeIf { it.size >= 2 }?.dropLast(1)?.joinToString(", ")

    private fun townOf(placeName: String): String? =
        placeName.split(',').map { it.trim() }.filter { it.isNotEmpty() }.takeIf { it.size >= 2 }?.last()
}
