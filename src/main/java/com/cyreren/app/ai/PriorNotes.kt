package com.cyreren.app.ai

import com.cyreren.app.data.DiaryTimelineRow
import language.Language
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object PriorNotes {
    private const val MAX_NOTES = 12

    // Street-type words that do not tell which place is meant, so they never count as a mention.
    private val genericPlaceWords = setOf(
        "street", "road", "lane", "avenue", "drive", "close", "court",
        "place", "ulica", "aleja", "osiedle", "droga",
    )

    // A note mentions the place when it contains a place-specific word of the name:
    // at least five letters long and not a generic street word.
    fun mentions(note: String?, placeName: String): Boolean {
        val text = note?.trim().orEmpty()
        if (text.isEmpty() || placeName.isBlank()) return false
        // Splits on commas and whitespace, so "Oak Lane, Riverside" leaves only "Riverside": "Oak"
        // is too short and "Lane" is too short and generic.
        val markers = placeName.split(Regex("[,\\s]+"))
            .map { it.trim() }
            .filter { it.length >= 5 && it.lowercase(Locale.ROOT) !in genericPlaceWords }
        // This is a substring match ignoring case, so "Riverside" also matches inside
        // "Riversides".
        return markers.any { text.contains(it, ignoreCase = true) }
    }

    // The visit event this save drafts. When an earlier note already covers the place, the
    // thinking rule is attached; otherwise a reading or the visit purpose rules decide.
    fun decide(
        placeNote: String?,
        lang: Language,
        toldHome: Boolean,
        sawThisPlaceToday: Boolean,
        alreadyCovered: Boolean,
        hour: Int,
        reading: VisitPurpose.Reading?,
    ): VisitPurpose.Decision {
        // Trailing dots are stripped, so a note of only dots becomes null.
        val explicit = placeNote?.trim()?.trimEnd('.')?.ifEmpty { null }
        // An already-covered place wins over any reading and skips the purpose rules.
        if (alreadyCovered) return VisitPurpose.Decision(explicit, thinkingRule(lang))
        if (reading != null) return VisitPurpose.Decision(VisitPurpose.applyReading(explicit, reading), null)
        return VisitPurpose.resolve(explicit, lang, toldHome, sawThisPlaceToday, hour)
    }

    // One earlier visit with its note, as a line of context.
    fun line(
        arrivalTimeMillis: Long,
        departureTimeMillis: Long,
        placeName: String,
        category: String?,
        text: String,
        note: String,
        lang: Language,
        zone: ZoneId,
    ): String {
        val hhmm = DateTimeFormatter.ofPattern("HH:mm")
        val fromTime = Instant.ofEpochMilli(arrivalTimeMillis).atZone(zone).format(hhmm)
        // If departure is not after arrival, the line repeats the arrival time, as in
        // "09:15–09:15".
        val toTime = if (departureTimeMillis > arrivalTimeMillis) {
            Instant.ofEpochMilli(departureTimeMillis).atZone(zone).format(hhmm)
        } else {
            fromTime
        }
        val kind = when (category) {
            "journey" -> if (lang == Language.PL) "trasa" else "trip"
            else -> if (lang == Language.PL) "postój" else "stop"
        }
        // Whitespace is collapsed and the text capped at 160 characters so one long entry cannot
        // crowd the context.
        val condensed = text.replace(Regex("\\s+"), " ").trim().take(160)
        return if (lang == Language.PL) {
            "$fromTime–$toTime $kind, $placeName. Wpis: $condensed. Instrukcja: $note"
        } else {
            "$fromTime–$toTime $kind, $placeName. Written: $condensed. Instruction: $note"
        }
    }

    // Today's notes first, then older journeys not already among today's rows whose notes
    // mention this place, oldest first; at most MAX_NOTES lines.
    fun lines(
        today: List<DiaryTimelineRow>,
        olderJourneys: List<PastJourney>,
        placeName: String,
        lang: Language,
        zone: ZoneId = ZoneId.systemDefault(),
    ): List<String> {
        val fromToday = today.mapNotNull { row ->
            val note = row.userNote?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            line(
                row.arrivalTimeMillis, row.departureTimeMillis, row.placeName, row.category,
                row.text, note, lang, zone,
            )
        }
        // Older journeys are matched to today's rows only by the exact arrival millis. Equal
        // values are dropped so the same visit is not listed twice.
        val coveredArrivals = today.map { it.arrivalTimeMillis }.toSet()
        val fromOlder = olderJourneys
            .asSequence()
            .filter { it.arrivalTimeMillis !in coveredArrivals }
            .filter { mentions(it.userNote, placeName) }
            .sortedBy { it.arrivalTimeMillis }
            .mapNotNull { journey ->
                val note = journey.userNote?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                // Arrival is passed as departure too, so older journeys always show a single
                // repeated time.
                line(
                    journey.arrivalTimeMillis, journey.arrivalTimeMillis, journey.placeName,
                    "journey", journey.text, note, lang, zone,
                )
            }
        // Today's lines come first, so 12 or more noted rows today leave no room for older
        // journeys.
        return (fromToday + fromOlder).take(MAX_NOTES)
    }

    // True when a note or entry, today or on an older journey, names the place.
    fun noteSaysAlreadyHere(
        placeName: String,
        today: List<DiaryTimelineRow>,
        olderJourneys: List<PastJourney> = emptyList(),
    ): Boolean {
        if (placeName.isBlank()) return false
        // Unlike lines(), the entry text counts here as well as the note.
        val inTimeline = today.any { mentions(it.userNote, placeName) || mentions(it.text, placeName) }
        if (inTimeline) return true
        return olderJourneys.any { mentions(it.userNote, placeName) || mentions(it.text, placeName) }
    }

    // The rule used when an earlier note already names this place: no repeating the errand,
    // no pasting the note.
    fun thinkingRule(lang: Language): String =
        if (lang == Language.PL) {
            "Wcześniejsza notatka albo wpis nazywa to miejsce, więc to późniejsza wizyta, nawet " +
                "gdy tamten kafelek ma inny tytuł. Przeczytaj przypadki w notatce. Przypadek, " +
                "który pasuje do wcześniejszego wpisu, już się zdarzył. Napisz ten, który " +
                "zostaje i pasuje do tej godziny. Nie powtarzaj tamtej sprawy i nie wklejaj notatki."
        } else {
            "An earlier note or entry names this place, so this is a later visit even when that " +
                "card has a different title. Read the cases in the note. The case that already " +
                "fits an earlier entry today has happened. Write the remaining case that fits this " +
                "hour. Do not repeat that earlier errand and do not paste the note."
        }
}
