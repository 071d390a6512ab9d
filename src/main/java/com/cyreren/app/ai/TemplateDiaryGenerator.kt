/*
 * Turns the facts of one visit or one journey into a single short diary sentence in English or
 * Polish. Each public entry point chooses a language builder, which collects candidate sentence
 * frames from the facts: home, category phrase, unsaved address or length of stay for a visit, and
 * route, pace, time of day and weather for a journey. pick then chooses one frame by a seed made
 * from the place name or names and a timestamp, skipping frames that open like the previous diary
 * line. Visit sentences then get an optional ending for the next stop. The class has no fields, so
 * calls share no state.
 */
package com.cyreren.app.ai

import language.Language
import settings.DistanceFormat
import app.location.tracking.TravelMode
import java.util.Locale

/**
 * Template-based [DiaryTextGenerator].
 *
 * - each kind of visit has several distinct sentence frames, and one is chosen deterministically
 *   from a seed, so a given visit always reads the same on regeneration;
 * - places the user hasn't saved are phrased from their resolved [VisitFacts.placeName]
 *   (and an optional nearby landmark) as address-style lines;
 * - the follow-up ("…, then on to X.") comes from the inferred next stop.
 */
class TemplateDiaryGenerator : DiaryTextGenerator {

    /**
     * Because this when is an expression with no else branch, adding a Language constant fails to
     * compile until it gets a branch here.
     */
    override suspend fun generate(facts: VisitFacts, language: Language): String = when (language) {
        Language.PL -> generatePl(facts)
        Language.EN -> generateEn(facts)
    }

    // --- English ---------------------------------------------------------------------------
    private fun generateEn(f: VisitFacts): String {
        // Home is named by role, never by its display name.
        val referent = if (f.isHome) "home" else f.placeName
        // A category phrase is only used for a saved place the user wrote nothing about and
        // that has no learned example.
        val phrase = if (f.savedByUser && f.userNote.isNullOrBlank() && f.learnedExample.isNullOrBlank()) {
            CategoryPhrasing.activityPhraseFor(f.category, Language.EN, f.placeName)
        } else {
            ""
        }
        // Branch order decides the frame set. Home comes first, so a home visit never uses a
        // category phrase or address lines. A saved place with a note or learned example skips
        // both the phrase and address branches and is split only by the 45-minute threshold.
        val base: MutableList<String> = when {
            f.isHome -> mutableListOf("Home for a while.", "A quiet stretch at home.", "Back home.")
            phrase.isNotBlank() -> {
                // Only the first character is uppercased, so a phrase such as "reading" gives
                // "Reading at Library." while the other frames keep it lowercase mid-sentence.
                val cap = phrase.replaceFirstChar { it.uppercase() }
                mutableListOf(
                    "$cap at $referent.",
                    "$referent — $phrase.",
                    "Stopped at $referent, $phrase.",
                    "I stopped at $referent, $phrase.",
                )
            }
            !f.savedByUser -> addressLinesEn(referent, f.nearbyLandmark)
            // Here the place is saved but has a note or learned example, or a blank category
            // phrase. For example, 50 minutes at a saved Gym with a note lands here, and the
            // duration line below is then not added because the note is present.
            f.durationMinutes >= 45 -> mutableListOf(
                "Back at $referent.",
                "The rest of that stretch at $referent.",
                "Still at $referent.",
            )
            else -> mutableListOf(
                "A stop at $referent.",
                "$referent for a bit.",
                "Out at $referent.",
                "I was at $referent.",
            )
        }
        // Once a visit is long enough that "for a bit" undersells it, also offer the duration
        // line — unless the user's own words or a learned example exist.
        if (f.savedByUser && !f.isHome &&
            f.durationMinutes >= 45 &&
            f.userNote.isNullOrBlank() && f.learnedExample.isNullOrBlank()
        ) {
            // This is also appended to the category-phrase frames. A 90-minute saved Gym with no
            // note gives a fifth option, "90 minutes at Gym." Because the list size feeds the
            // modulo in pick, crossing 45 minutes can change which frame is chosen.
            base.add("${f.durationMinutes} minutes at $referent.")
        }
        // The seed uses placeName rather than referent, so home visits still vary by their stored
        // name. The follow-up is attached after pick, so the first-word check only sees the bare
        // sentence.
        return pick(base, seed(f.placeName, f.arrivalTimeMillis), f.recentEntries).withFollowUpEn(f)
    }

    // --- Polish ----------------------------------------------------------------------------
    private fun generatePl(f: VisitFacts): String {
        // "domu" is the form that fits after the "w"/"do" words in the Polish frames, in the same
        // way that "home" stands in for the name in English.
        val referent = if (f.isHome) "domu" else f.placeName
        val phrase = if (f.savedByUser && f.userNote.isNullOrBlank() && f.learnedExample.isNullOrBlank()) {
            CategoryPhrasing.activityPhraseFor(f.category, Language.PL, f.placeName)
        } else {
            ""
        }
        val base: MutableList<String> = when {
            f.isHome -> mutableListOf("Przez chwilę w domu.", "Spokojny czas w domu.", "Z powrotem w domu.")
            // Unlike the English list, these frames never open with the phrase, so no capitalised
            // variant is needed.
            phrase.isNotBlank() -> mutableListOf(
                "$referent — $phrase.",
                "Krótko w $referent, $phrase.",
                "Postój w $referent, $phrase.",
                "Wpadłem do $referent, $phrase.",
            )
            !f.savedByUser -> addressLinesPl(referent, f.nearbyLandmark)
            f.durationMinutes >= 45 -> mutableListOf(
                "Z powrotem w $referent.",
                "Dalej tam, w $referent.",
                "Nadal w $referent.",
            )
            else -> mutableListOf(
                "Postój w $referent.",
                "$referent przez chwilę.",
                "Krótka wizyta w $referent.",
                "Byłem w $referent.",
            )
        }
        if (f.savedByUser && !f.isHome &&
            f.durationMinutes >= 45 &&
            f.userNote.isNullOrBlank() && f.learnedExample.isNullOrBlank()
        ) {
            // "minut" is used for every count, whatever the number.
            base.add("${f.durationMinutes} minut w $referent.")
        }
        return pick(base, seed(f.placeName, f.arrivalTimeMillis), f.recentEntries).withFollowUpPl(f)
    }

    /** Address-style line for a visit, with the follow-up to the next stop. */
    fun addressEntry(facts: VisitFacts, lang: Language): String {
        // Any language other than PL gets English lines. This path always uses address lines, even
        // for saved or home places.
        val lines = if (lang == Language.PL) {
            addressLinesPl(facts.placeName, facts.nearbyLandmark)
        } else {
            addressLinesEn(facts.placeName, facts.nearbyLandmark)
        }
        val followUp = if (lang == Language.PL) followUpPl(facts) else followUpEn(facts)
        val line = pick(lines, seed(facts.placeName, facts.arrivalTimeMillis), facts.recentEntries)
        // The ending is joined the same way as in withFollowUpEn/Pl: one trailing period is
        // dropped and the comma ending is appended.
        return if (followUp.isNotEmpty()) line.removeSuffix(".") + followUp else line
    }

    // --- assembly --------------------------------------------------------------------------

    /** Deterministic seed from a name and a timestamp. */
    private fun seed(s: String, arrival: Long): Int = s.hashCode() xor arrival.hashCode()

    /**
     * Prefer a sentence that doesn't start with the same word as the previous one (avoids "I… I…"
     * in a row) — but never go empty: if every option collides, keep the deterministic pick.
     */
    private fun pick(base: List<String>, seed: Int, recent: List<String>): String {
        // An empty or missing history gives "", which turns off every first-word check below.
        val prevLine = spoken(recent.lastOrNull()?.trim().orEmpty())
        val prevFirst = firstWord(prevLine)
        val usePrevFirstPerson = prevFirst == "i" ||
            prevLine.startsWith("I ") ||
            prevLine.startsWith("I'm") ||
            prevLine.startsWith("I’")

        val avoidFirst = base.filter { option ->
            val optionFirst = firstWord(option)
            val isFirstPerson = optionFirst == "i" || option.startsWith("I'm") || option.startsWith("I’")
            // An option is dropped if both it and the previous line are first person, or if it
            // opens with the same word. After "Stopped at Park.", the option "Stopped at Cafe, …"
            // is removed.
            !(usePrevFirstPerson && isFirstPerson || prevFirst.isNotEmpty() && optionFirst == prevFirst)
        }
        // If every frame collides, the full list is used, so a sentence is always returned.
        val candidates = if (avoidFirst.isNotEmpty()) {
            avoidFirst
        } else {
            base
        }
        // The index depends on candidates.size, so the same seed can pick a different frame once
        // filtering shrinks the list. positiveMod keeps a negative xor-ed hash in range.
        return candidates[positiveMod(seed, candidates.size)]
    }

    /**
     * Text without a space is treated as one word, and an empty string yields "". For "Park —
     * reading." the first word is "park".
     */
    private fun firstWord(s: String): String =
        s.substringBefore(' ').trim('.', ',', ';', ':', '—', '-', '’', '\'').lowercase(Locale.US)

    /**
     * Splits a comma-separated place name into everything before the last part and the last
     * part (the area). With fewer than two non-empty parts the whole name is kept and the area
     * is null.
     */
    private fun splitPlace(placeName: String): Pair<String, String?> {
        // "Oak Road, 12, Riverside" gives head "Oak Road, 12" and area "Riverside". "Riverside,"
        // has one non-empty part, so the original untrimmed name is returned.
        val bits = placeName.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        return if (bits.size >= 2) {
            Pair(bits.dropLast(1).joinToString(", "), bits.last())
        } else {
            Pair(placeName, null)
        }
    }

    /** English address-style lines for a place, with an optional nearby landmark. */
    private fun addressLinesEn(placeName: String, landmark: String?): MutableList<String> {
        // A blank or whitespace-only landmark counts as no landmark.
        val lm = landmark?.trim()?.takeIf { it.isNotEmpty() }
        val headAndArea = splitPlace(placeName)
        val head = headAndArea.first
        val area = headAndArea.second
        val whole = if (area != null) "$head in $area" else head
        val out = mutableListOf<String>()
        if (area != null) {
            // For "Oak Road, Riverside" near "the station" this gives "Riverside. Oak Road, near
            // the station." In total, area plus landmark yields 7 lines, area alone 4, landmark
            // alone 3, and neither 1.
            val line1 = if (lm != null) "$area. $head, near $lm" else "$area, $head"
            out.add("$line1.")
            out.add(if (lm != null) "Along $whole, near $lm." else "Along $whole.")
            out.add(if (lm != null) "Out on $head. $area, near $lm." else "Out on $whole.")
        }
        if (lm != null) {
            out.add("Near $lm, $whole.")
            out.add("$whole, near $lm.")
            if (area != null) {
                out.add("$head. Near $lm, in $area.")
            }
        }
        // This line is added in every case, so the list is never empty and pick never takes a
        // modulo by zero.
        out.add((if (lm != null) "$placeName, near $lm." else placeName.ensurePeriod()))
        return out
    }

    /** Polish address-style lines for a place — see [addressLinesEn]. */
    private fun addressLinesPl(placeName: String, landmark: String?): MutableList<String> {
        val lm = landmark?.trim()?.takeIf { it.isNotEmpty() }
        val headAndArea = splitPlace(placeName)
        val head = headAndArea.first
        val area = headAndArea.second
        // The Polish form joins head and area with a comma instead of "in".
        val whole = if (area != null) "$head, $area" else head
        val out = mutableListOf<String>()
        if (area != null) {
            val line1 = if (lm != null) "$area. $head, w okolicy $lm" else "$area, $head"
            out.add("$line1.")
            out.add(if (lm != null) "$whole, w okolicy $lm." else "Przy $whole.")
            out.add(if (lm != null) "Na $head. $area, w okolicy $lm." else "Na $whole.")
        }
        if (lm != null) {
            out.add("W okolicy $lm. $whole.")
            out.add("$whole, koło $lm.")
            if (area != null) {
                out.add("$head. W okolicy $lm, $area.")
            }
        }
        // As in English, this unconditional last line keeps the list non-empty.
        out.add((if (lm != null) "$placeName, w okolicy $lm." else placeName.ensurePeriod()))
        return out
    }

    /** Appends a period unless the text already ends with one. */
    private fun String.ensurePeriod(): String =
        if (!endsWith('.')) "$this." else this

    /**
     * No next place gives "". When the next place is home, its name is ignored and the fixed home
     * ending is used.
     */
    private fun followUpEn(f: VisitFacts): String = f.nextPlaceName?.let { next ->
        if (f.nextPlaceIsHome) ", then home." else ", then on to $next."
    }.orEmpty()

    private fun followUpPl(f: VisitFacts): String = f.nextPlaceName?.let { next ->
        if (f.nextPlaceIsHome) ", potem do domu." else ", potem $next."
    }.orEmpty()

    private fun String.withFollowUpEn(f: VisitFacts): String {
        val ending = followUpEn(f)
        // For example, "Back home." followed by next place Cafe gives "Back home, then on to
        // Cafe."
        return if (ending.isEmpty()) this else this.removeSuffix(".") + ending
    }

    private fun String.withFollowUpPl(f: VisitFacts): String {
        val ending = followUpPl(f)
        return if (ending.isEmpty()) this else this.removeSuffix(".") + ending
    }

    // --- journey (in-transit) templates ---------------------------------------------------

    private fun routeNounEn(name: String?): String? = when (name) {
        // The match is exact and case-sensitive: only "Dom" and "Home" become the word "home";
        // other names pass through unchanged.
        null -> null
        "Dom", "Home" -> "home"
        else -> name
    }

    private fun routeNounPl(name: String?): String? = when (name) {
        null -> null
        "Dom", "Home" -> "domu"
        else -> name
    }

    /**
     * Journey line built from the route endpoints, an optional via place, time of day, travel
     * mode, pace, distance/duration and at most one weather clause.
     */
    fun generateJourney(facts: JourneyFacts, lang: Language): String = when (lang) {
        Language.PL -> generateJourneyPl(facts)
        Language.EN -> generateJourneyEn(facts)
    }

    private fun generateJourneyEn(f: JourneyFacts): String {
        val origin = routeNounEn(f.originPlaceName)
        val destination = routeNounEn(f.destinationPlaceName)
        val via = f.viaPlaceName?.takeIf { it.isNotBlank() }
        // A via place is used only when both endpoints are known. Endpoints are compared ignoring
        // case, so origin "home" and destination "Home" with via "Park" give "out to Park and
        // back".
        val route = when {
            via != null && origin != null && destination != null && origin.equals(destination, ignoreCase = true) ->
                "out to $via and back"
            via != null && origin != null && destination != null ->
                "from $origin to $destination, by way of $via"
            origin != null && destination != null && origin.equals(destination, ignoreCase = true) ->
                "out from $origin and back"
            origin != null && destination != null -> "from $origin to $destination"
            origin != null -> "out from $origin"
            destination != null -> "down to $destination"
            else -> null
        }
        // Time of day is taken from the journey start, not its end.
        val tod = DiaryMoment.partOfDay(DiaryMoment.hour(f.startTimeMillis), Language.EN)
        val mode = modeNounEn(f.mode)
        val pace = TripPaceClassifier.classify(f.mode, f.speedKmh())
        // Only the part of the weather summary before the first comma is used.
        val w = f.weatherSummary?.substringBefore(",")?.trim()?.takeIf { it.isNotEmpty() }
        // The seed uses the raw endpoint names before routeNounEn mapping, and leaves out the via
        // place.
        val seed = seed((f.originPlaceName.orEmpty()) + (f.destinationPlaceName.orEmpty()), f.startTimeMillis)
        // Slow trips return early with duration and distance lines. Their frames do not use time
        // of day or weather.
        if (pace == TripPace.SLOW) {
            val dist = DistanceFormat.formatDistance(f.distanceMeters)
            val base = if (route != null) {
                listOf(
                    "Slow $mode $route — ${f.durationMinutes} min for $dist.",
                    "${route.replaceFirstChar { it.uppercase() }}, crawling — ${f.durationMinutes} min for $dist.",
                )
            } else {
                listOf("Slow going — ${f.durationMinutes} min for $dist.")
            }
            return pick(base, seed, f.recentEntries)
        }
        // With a route there are 3 frames, or 4 with weather; without one there are 2, or 3 with
        // weather. The weather frame only adds an option and does not replace one.
        val base = mutableListOf<String>().also { sentences ->
            if (route != null) {
                sentences.add("${tod.replaceFirstChar { it.uppercase() }} $mode $route.")
                sentences.add("${route.replaceFirstChar { it.uppercase() }}.")
                sentences.add("Easy $mode $route.")
                if (w != null) sentences.add("${w.replaceFirstChar { it.uppercase() }} $tod $mode $route.")
            } else {
                sentences.add("${tod.replaceFirstChar { it.uppercase() }} $mode, no long stop.")
                sentences.add("Out for a $mode.")
                if (w != null) sentences.add("${w.replaceFirstChar { it.uppercase() }} $mode, no long stop.")
            }
        }
        return pick(base, seed, f.recentEntries)
    }

    private fun generateJourneyPl(f: JourneyFacts): String {
        val origin = routeNounPl(f.originPlaceName)
        val destination = routeNounPl(f.destinationPlaceName)
        val via = f.viaPlaceName?.takeIf { it.isNotBlank() }
        val route = when {
            // Same case order as the English builder, so a known via place with equal endpoints
            // becomes a round trip.
            via != null && origin != null && destination != null && origin.equals(destination, ignoreCase = true) ->
                "do $via i z powrotem"
            via != null && origin != null && destination != null ->
                "z $origin do $destination, przez $via"
            origin != null && destination != null && origin.equals(destination, ignoreCase = true) ->
                "z $origin i z powrotem"
            origin != null && destination != null -> "z $origin do $destination"
            origin != null -> "z $origin"
            destination != null -> "do $destination"
            else -> null
        }
        val tod = DiaryMoment.partOfDay(DiaryMoment.hour(f.startTimeMillis), Language.PL)
        val mode = modeNounPl(f.mode)
        val pace = TripPaceClassifier.classify(f.mode, f.speedKmh())
        val w = f.weatherSummary?.substringBefore(",")?.trim()?.takeIf { it.isNotEmpty() }
        val seed = seed((f.originPlaceName.orEmpty()) + (f.destinationPlaceName.orEmpty()), f.startTimeMillis)
        if (pace == TripPace.SLOW) {
            val dist = DistanceFormat.formatDistance(f.distanceMeters)
            val base = if (route != null) {
                listOf(
                    "Wolny $mode $route — ${f.durationMinutes} min na $dist.",
                    "${route.replaceFirstChar { it.uppercase() }}, w korku — ${f.durationMinutes} min na $dist.",
                )
            } else {
                listOf("Wolna trasa — ${f.durationMinutes} min na $dist.")
            }
            return pick(base, seed, f.recentEntries)
        }
        val base = mutableListOf<String>().also { sentences ->
            if (route != null) {
                // Polish frames put a comma after the time of day, where the English frames use a
                // plain space.
                sentences.add("${tod.replaceFirstChar { it.uppercase() }}, $mode $route.")
                sentences.add("${route.replaceFirstChar { it.uppercase() }}.")
                sentences.add("Spokojny $mode $route.")
                if (w != null) sentences.add("${w.replaceFirstChar { it.uppercase() }}, $tod — $mode $route.")
            } else {
                sentences.add("${tod.replaceFirstChar { it.uppercase() }}, $mode bez dłuższego postoju.")
                sentences.add("W trasie — $mode.")
                if (w != null) sentences.add("${w.replaceFirstChar { it.uppercase() }}, $mode bez dłuższego postoju.")
            }
        }
        return pick(base, seed, f.recentEntries)
    }

    /**
     * Like generate, this when has no else branch, so adding a TravelMode needs a noun here and in
     * modeNounPl.
     */
    private fun modeNounEn(mode: TravelMode): String = when (mode) {
        TravelMode.WALK -> "walk"
        TravelMode.DRIVE -> "drive"
    }

    private fun modeNounPl(mode: TravelMode): String = when (mode) {
        TravelMode.WALK -> "spacer"
        TravelMode.DRIVE -> "dojazd"
    }

    /** Mathematical modulo that never returns a negative index. */
    private fun positiveMod(a: Int, n: Int): Int = ((a % n) + n) % n

    /**
     * Strips a leading "label: " prefix from a line; if nothing but blank text follows it, the
     * whole line is kept.
     */
    private fun spoken(line: String): String {
        val labelEnd = line.indexOf(": ")
        val text = if (labelEnd >= 0) line.substring(labelEnd + 2) else line
        return text.ifBlank { line }
    }
}
