package com.cyreren.app.ai

import language.Language

import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import java.util.Locale

/**
 * Checks a written diary text against the visit it describes: length, claimed period, named
 * weekday and repeats of earlier entries.
 */
object DiaryTextChecks {

    /** Minimum word-set overlap for two texts to count as similar. */
    private const val SIMILARITY = 0.75

    /** Stays at least this long (six hours) cannot be described as a short part of the day. */
    private const val VERY_LONG_STAY_MINUTES = 360L

    /**
     * The boundaries are letters rather than word characters, so a phrase inside a longer word
     * never matches.
     */
    private val shortPeriod = Regex(
        """(?i)(?<![\p{L}])(for the (morning|afternoon|evening)|this (morning|afternoon|evening)|przez (cały )?(poranek|ranek|popołudnie|wieczór))(?![\p{L}])""",
    )

    /** English weekday names, singular or plural. */
    private val ENGLISH_DAYS: List<Pair<DayOfWeek, Regex>> = DayOfWeek.values().map { d ->
        d to dayRegex("${d.name.lowercase()}s?")
    }

    // Polish weekday names with their inflected and adjective forms.
    private val POLISH_DAYS: List<Pair<DayOfWeek, Regex>> = listOf(
        DayOfWeek.MONDAY to dayRegex("poniedział(?:ek|ku|kowy|kowe|kową|kowego)"),
        DayOfWeek.TUESDAY to dayRegex("wtor(?:ek|ku|kowy|kowe|kową|kowego)"),
        DayOfWeek.WEDNESDAY to dayRegex("środ(?:a|ę|y|zie|owy|owe|ową|owego)"),
        DayOfWeek.THURSDAY to dayRegex("czwart(?:ek|ku|kowy|kowe|kową|kowego)"),
        DayOfWeek.FRIDAY to dayRegex("piąt(?:ek|ku|kowy|kowe|kową|kowego)"),
        DayOfWeek.SATURDAY to dayRegex("sobot(?:a|ę|y|ie|ni|nie|nią|niego)"),
        DayOfWeek.SUNDAY to dayRegex("niedziel(?:a|ę|i|ny|ne|ną|nego)"),
    )

    private fun dayRegex(names: String): Regex =
        Regex("(?iu)(?<![\\p{L}])($names)(?![\\p{L}])")

    /**
     * Whether a very long stay is described as lasting only a morning, afternoon or evening.
     */
    private fun claimsShortPeriod(text: String, ctx: Context): Boolean =
        ctx.isStay &&
            ctx.durationMinutes >= VERY_LONG_STAY_MINUTES &&
            shortPeriod.containsMatchIn(text)

    /** @return what weekday this entry is about. */
    private fun weekdayOf(ctx: Context): DayOfWeek =
        Instant.ofEpochMilli(ctx.arrivalMillis).atZone(ctx.zone).dayOfWeek

    private fun weekdayPatterns(lang: Language): List<Pair<DayOfWeek, Regex>> =
        if (lang == Language.PL) POLISH_DAYS else ENGLISH_DAYS

    /**
     * What a text gets wrong, with a hint in each language for asking for a rewrite.
     */
    enum class Problem(val hintEn: String, val hintPl: String) {
        THIN(
            "That sentence says too little for a long stay. Say what the day was, in a full sentence.",
            "To zdanie mówi za mało jak na długi pobyt. Napisz pełne zdanie o tym, jak minął ten czas.",
        ),
        PERIOD(
            "The stay lasted most of the day. Do not say it lasted only the morning or the afternoon.",
            "Pobyt trwał większość dnia. Nie pisz, że trwał tylko poranek albo popołudnie.",
        ),
        WEEKDAY(
            "The weekday in that sentence is wrong. Use the weekday given for this entry, or none.",
            "Dzień tygodnia w tym zdaniu jest zły. Użyj dnia podanego dla tego wpisu albo żadnego.",
        ),
        REPEAT(
            "An earlier entry already says exactly this. Write it differently.",
            "Wcześniejszy wpis mówi dokładnie to samo. Napisz to inaczej.",
        );

        fun hint(lang: Language): String = if (lang == Language.PL) hintPl else hintEn
    }

    /**
     * @return The first thing the text gets wrong, or null. Thin flags sentences too short for a
     * long stay; repeat flags a text identical to an earlier one once normalized.
     */
    fun problem(text: String, ctx: Context, lang: Language): Problem? = when {
        // The checks run in this order and only the first match is reported. A thin text that also
        // names a wrong weekday yields THIN alone.
        isThin(text, ctx) -> Problem.THIN
        claimsShortPeriod(text, ctx) -> Problem.PERIOD
        // Weekday names are sought in both languages whatever lang is. A text naming no weekday
        // passes.
        mentionedWeekdays(text).any { it != weekdayOf(ctx) } -> Problem.WEEKDAY
        repeatsEarlier(text, ctx) -> Problem.REPEAT
        else -> null
    }

    /**
     * Corrects wrong weekdays only when the text names one, and leaves the text alone otherwise.
     */
    fun tidy(text: String, ctx: Context, lang: Language): String {
        // The text comes back unchanged when it names no weekday or names only the true one.
        if (mentionedWeekdays(text).none { it != weekdayOf(ctx) }) return text
        return correctWeekday(text, ctx, lang)
    }

    /** What a diary entry is judged against. */
    class Context(
        val arrivalMillis: Long,
        val durationMinutes: Long,
        val isStay: Boolean,
        val previousTexts: List<String> = emptyList(),
        val zone: ZoneId = ZoneId.systemDefault(),
        /**
         * The visit is part of a repeating pattern; repeats of earlier texts are not flagged then.
         */
        val routine: Boolean = false,
    )

    /** Normalized texts shorter than this are never compared for repeats. */
    private const val MIN_REPEAT_LENGTH = 12

    /** Whether the text equals an earlier text once normalized. */
    private fun repeatsEarlier(text: String, ctx: Context): Boolean {
        if (ctx.routine) return false
        val norm = normalized(text)
        // Short texts such as "Nice day!" (normalized "niceday", 7 chars) are never reported as
        // repeats.
        if (norm.length < MIN_REPEAT_LENGTH) return false
        // "At the park!" and "at the park" both normalize to "atthepark" and count as the same
        // text.
        return ctx.previousTexts.any { normalized(it) == norm }
    }

    /** @return whether the two texts are equal or share most of their words. */
    fun similar(first: String, second: String): Boolean {
        val na = normalized(first); val nb = normalized(second)
        // Normalized texts under 12 chars are never similar, even when they are equal.
        if (na.length < MIN_REPEAT_LENGTH || nb.length < MIN_REPEAT_LENGTH) return false
        if (na == nb) return true
        // Overlap of the word sets relative to their union.
        val wa = wordSet(first); val wb = wordSet(second)
        // Word sets under three words are judged only by exact equality above.
        if (wa.size < 3 || wb.size < 3) return false
        val overlap = wa.intersect(wb).size.toDouble()
        // The sets {a,b,c,d} and {a,b,c,e} share 3 of 5 words, giving 0.6, which is below 0.75 and
        // so not similar.
        return overlap / (wa + wb).size >= SIMILARITY
    }

    /** Lower-cased letters and digits only, so punctuation, spacing and case do not hide a repeat. */
    private fun normalized(text: String): String =
        text.lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }

    private fun wordSet(text: String): Set<String> =
        text.lowercase(Locale.ROOT).split(Regex("[^\\p{L}0-9]+")).filter { it.isNotBlank() }.toSet()

    /**
     * Whether a long stay is described in fewer than the minimum number of words.
     */
    private fun isThin(text: String, ctx: Context): Boolean =
        ctx.isStay &&
            ctx.durationMinutes >= LONG_STAY_MINUTES &&
            words(text) < MIN_WORDS_FOR_LONG_STAY

    /**
     * Stays at least this long (two hours) need more than a few words.
     */
    private const val LONG_STAY_MINUTES = 120L

    /**
     * Words are split on whitespace, so "Great day." counts as 2 and is thin for a stay of 120
     * minutes or more.
     */
    private const val MIN_WORDS_FOR_LONG_STAY = 3

    private fun words(text: String): Int =
        text.trim().split(Regex("\\s+")).count { it.isNotBlank() }

    /**
     * Replaces every weekday the text names other than the true one: in English with the true
     * weekday, keeping the case of the first letter; in Polish by removing it.
     */
    fun correctWeekday(text: String, ctx: Context, lang: Language): String {
        val trueDay = weekdayOf(ctx)
        var out = text
        for ((day, dayPattern) in weekdayPatterns(lang)) {
            // The true weekday is skipped, so its own mentions are left as written.
            if (day == trueDay) continue
            // Each pattern works on the output of the previous one, so replacements add up across
            // days.
            out = dayPattern.replace(out) { hit ->
                if (lang == Language.PL) {
                    // A wrong Polish weekday is dropped rather than renamed.
                    ""
                } else {
                    val name = englishName(trueDay)
                    if (hit.value.first().isUpperCase()) name else name.lowercase()
                }
            }
        }
        // Removals can leave double spaces and spaces before punctuation.
        return out.replace(Regex("\\s{2,}"), " ").replace(" ,", ",").replace(" .", ".").trim()
    }

    private fun englishName(d: DayOfWeek): String {
        // The enum name FRIDAY becomes "Friday".
        val name = d.name.lowercase()
        return name.replaceFirstChar { it.uppercase() }
    }

    /** @return which weekdays the text names, in either language, without counting repeats. */
    internal fun mentionedWeekdays(text: String): Set<DayOfWeek> {
        // Each day is kept once, in the order first found, with English patterns tried before
        // Polish ones.
        val found = LinkedHashSet<DayOfWeek>()
        // Both languages are searched, so a Polish day name in an English text is caught too.
        for (lang in listOf(Language.EN, Language.PL)) {
            for ((day, dayPattern) in weekdayPatterns(lang)) {
                if (dayPattern.containsMatchIn(text)) found.add(day)
            }
        }
        return found
    }
}
