/*
 * Turns raw address fields into short "street, locality" labels and judges labels already built.
 * Each input part is first cleaned of postcodes and stray punctuation. It is then screened by
 * usable, which drops bare numbers, countries, regions such as counties or voivodeships, and names
 * the caller asks to omit. fromFields picks a street and a locality from the screened parts and
 * joins them through format, while isWeak, mentionsCountry and prefer compare finished labels.
 */
package com.cyreren.app.places

import java.util.regex.Pattern

/** Builds and cleans address labels without region or country parts. */
object AddressLabel {
    /**
     * Matches postcode-shaped tokens, such as "B1 1AA" or "00-950", so clean can blank them out.
     */
    private val postcode = Regex(
        """(?i)\b([A-Z]{1,2}\d[A-Z\d]?\s*\d[A-Z]{2}|\d{2}-\d{3})\b"""
    )
    private val streetWord = Regex(
        """(?i)\b(street|st|road|rd|lane|ln|close|avenue|ave|way|drive|dr|""" +
            """crescent|grove|hill|place|court|gardens|row|terrace|walk|square|boulevard|""" +
            """ulica|ul|aleja|al|osiedle|rondo|plac)\b"""
    )

    private val COUNTRIES = setOf(
        "uk", "u.k.", "u.k", "gb", "great britain", "united kingdom", "britain",
        "england", "scotland", "wales", "northern ireland",
        "wielka brytania", "zjednoczone królestwo", "anglia", "szkocja", "walia", "irlandia północna",
        "polska", "poland",
    )

    /**
     * Only terms longer than four characters, so short forms like "uk", "gb" and "u.k." never
     * count in mentionsCountry.
     */
    private val COUNTRY_PHRASES = COUNTRIES.filter { it.length > 4 }

    private val REGIONS = setOf(
        "west midlands", "greater london", "greater manchester", "west yorkshire",
        "south yorkshire", "tyne and wear", "merseyside",
    )

    private fun clean(value: String?): String? {
        if (value.isNullOrBlank()) return null
        // Postcode removal runs first, then spaces collapse, so "B1 1AA  Birmingham," becomes
        // "Birmingham".
        var cleaned = value.replace(postcode, " ")
        cleaned = cleaned.replace(Regex("""\s+"""), " ").trim()
        cleaned = cleaned.trim(',', '.')
        return cleaned.takeIf { it.isNotEmpty() }
    }

    private fun components(text: String): List<String> =
        text.split(',').mapNotNull { clean(it) }.filter { it.isNotEmpty() }

    private fun isCountry(text: String) = text.lowercase() in COUNTRIES

    private fun isRegional(text: String): Boolean {
        val normalized = text.lowercase()
        return normalized.endsWith("shire") || normalized in REGIONS || "województwo" in normalized || "voivodeship" in normalized
    }

    private fun looksLikeStreet(text: String) = text.contains(streetWord)

    private fun usable(value: String, excludedName: String?, omitNames: List<String>): Boolean {
        if (value.isEmpty()) return false
        if (value.matches(Regex("^\\d+$"))) return false
        if (isCountry(value) || isRegional(value)) return false
        if (excludedName != null && value.equals(excludedName, true) && isRegional(excludedName)) return false
        if (omitNames.any { value.equals(it, true) }) return false
        return true
    }

    private fun firstUsable(value: String?, excludedName: String?, omitNames: List<String>): String? =
        clean(value)?.takeIf { usable(it, excludedName, omitNames) }

    fun fromFields(
        road: String? = null,
        fallbackRoad: String? = null,
        town: String? = null,
        city: String? = null,
        country: String? = null,
        addressLines: List<String> = emptyList(),
        excluded: String? = null,
        omitNames: List<String> = emptyList(),
    ): String? {
        val excludedName = clean(country)
        val omit = omitNames.mapNotNull { clean(it) }
        val lineParts = addressLines.flatMap(::components)
        // The street comes from road if usable, else from the first street-like address line, else
        // from fallbackRoad but only if it too has a street word.
        val roadName = firstUsable(road, excludedName, omit)
            ?: lineParts.firstOrNull { looksLikeStreet(it) && usable(it, excludedName, omit) }
            ?: firstUsable(fallbackRoad, excludedName, omit)?.takeIf(::looksLikeStreet)
        val townName = firstUsable(town, excludedName, omit)
        val cityName = firstUsable(city, excludedName, omit)
        // Candidate localities exclude anything street-like and anything matching the chosen road
        // or the excluded value, so the street never repeats as the place.
        val places = lineParts.filter {
            usable(it, excludedName, omit) && !looksLikeStreet(it) && !same(it, roadName) && !same(it, excluded)
        }
        // Town beats city, which beats the last remaining address-line part, and country is tried
        // last. Example: road "High Street", city "Birmingham", country "United Kingdom" gives
        // "High Street, Birmingham".
        val locality = townName ?: cityName ?: places.lastOrNull()
            ?: firstUsable(country, excludedName, omit)?.takeIf { !isRegional(it) }
        return format(roadName, locality)
    }

    private fun same(a: String?, b: String?) =
        a != null && b != null && a.equals(b, ignoreCase = true)

    fun format(first: String?, second: String?): String? {
        val a = first?.trim()?.takeIf { it.isNotEmpty() }
        val b = second?.trim()?.takeIf { it.isNotEmpty() }
        return when {
            a == null -> b
            // Parts that are equal ignoring case collapse to one: ("Leeds", "leeds") gives
            // "Leeds".
            b == null || a.equals(b, ignoreCase = true) -> a
            else -> "$a, $b"
        }
    }

    fun isWeak(value: String?): Boolean {
        val text = value?.trim().orEmpty()
        if (text.isEmpty()) return true
        if (isCountry(text) || isRegional(text)) return true
        val hasComma = text.contains(',')
        val head = text.substringBefore(',').trim()
        // A comma-separated label whose first part has a street word counts as weak: "Park Row,
        // Leeds" is weak, while plain "Leeds" is not.
        return hasComma && looksLikeStreet(head)
    }

    /** Whether [text] names a country — whole terms only, not inside longer words. */
    fun mentionsCountry(text: String): Boolean {
        val lower = text.lowercase()
        return COUNTRY_PHRASES.any { phrase ->
            Regex("(?<![\\p{L}])${Pattern.quote(phrase)}(?![\\p{L}])").find(lower) != null
        }
    }

    /**
     * Of two labels, the first one that names a town (see [hasTown]); otherwise the first
     * non-empty one.
     */
    fun prefer(first: String?, second: String?): String? {
        val firstLabel = first?.trim()?.takeIf { it.isNotEmpty() }
        val secondLabel = second?.trim()?.takeIf { it.isNotEmpty() }
        // The first label wins when both name a town. ("Leeds", "Park Row, Leeds") returns the
        // second, because the first has no comma.
        if (firstLabel != null && hasTown(firstLabel)) return firstLabel
        if (secondLabel != null && hasTown(secondLabel)) return secondLabel
        return firstLabel ?: secondLabel
    }

    /** Whether [label] has comma-separated parts and mentions no country. */
    private fun hasTown(label: String): Boolean =
        label.contains(',') && !mentionsCountry(label)
}
