/*
 * Moves diary data between the app's storage and portable text, in both directions. For export,
 * exportJson reads every diary entry and saved place from the Room database, plus home and three
 * settings from SettingsRepository, and renders them as indented JSON; writeToUri and
 * buildShareUri only decide where that string is written. Import enters through importFromUri or
 * importFromText, which chooses the JSON parser or the line-based diagnostics parser. Both parsers
 * load the existing places and entries once, test each candidate against that in-memory list,
 * insert the survivors one at a time and append them to the list, so repeats inside the same file
 * are skipped too. Every public entry point switches itself to Dispatchers.IO, so callers may
 * invoke them from the main thread.
 */
package com.cyreren.app.data

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Diary import / backup helpers.
 *
 * ## Backup JSON format (`aitodiary-backup-v1`)
 *
 * **Included:** diary entries (incl. journey fields `originPlaceName`, `viaPlaceName`,
 * `viaLatitude`, `viaLongitude`), user-saved places, home location + auto-detected flag,
 * timing and language settings.
 *
 * **Import is one-way merge** — nothing is deleted; duplicates are skipped:
 * - Diary: `arrivalTimeMillis` within 2 s + same `placeName` (ignoring case) + same `text`
 * - Saved places: same `name` (ignoring case) or same coordinates (±0.0001°)
 * - Home: restored only when no home location is already set
 *
 * When adding new diary fields, update both [exportJson] and [importFromJson].
 *
 * Diagnostics entry lines carry `key=value` tokens (e.g. `place="…"`, `at=lat,lon`)
 * followed by a trailing `text="…"`.
 */
object DiaryBackup {

    /**
     * Matches a whole saved-place line: a leading number, a quoted name with no inner quotes,
     * signed decimal latitude,longitude, radius in whole metres with an m suffix, and note=
     * capturing the rest of the line, which may be empty. For example, `3 "Gym" 52.1,-0.5
     * radius=150m note=` yields name Gym, 52.1, -0.5, 150 and an empty note.
     */
    private val PLACE_LINE_REGEX = Regex(
        "^\\d+\\s+\"([^\"]+)\"\\s+(-?\\d+(?:\\.\\d+)?),(-?\\d+(?:\\.\\d+)?)\\s+radius=(\\d+)m\\s+note=(.*)$"
    )
    /**
     * Matches only when the whole trimmed line is the home record; the auto flag must be
     * lower-case true or false, or the line falls through to the other patterns.
     */
    private val HOME_LINE_REGEX = Regex(
        "^home=(-?\\d+(?:\\.\\d+)?),(-?\\d+(?:\\.\\d+)?)\\s+auto=(true|false)$"
    )
    /**
     * Captures arrival and departure as second-precision date-time strings, the minute count, the
     * kind (TRIP, HOME or STAY) and the tail that holds the key=value tokens and the trailing
     * text.
     */
    private val ENTRY_HEAD_REGEX = Regex(
        "^#\\d+\\s+(\\d{4}-\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2})\\s+->\\s+(\\d{4}-\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2})\\s+(\\d+)min\\s+(TRIP|HOME|STAY)\\s+(.*)$"
    )

    /**
     * Counts only rows actually inserted; duplicates and records rejected for missing fields are
     * not reflected anywhere.
     */
    data class ImportResult(
        val entriesAdded: Int,
        val placesAdded: Int,
        val homeRestored: Boolean
    )

    suspend fun importFromText(context: Context, rawText: String): ImportResult = withContext(Dispatchers.IO) {
        // The byte-order mark and whitespace are stripped first so a leading brace is still
        // detected; any content that starts with a brace goes to the JSON path, where malformed
        // JSON throws JSONException instead of falling back to the text parser.
        val content = rawText.trim('\uFEFF', ' ', '\t', '\n', '\r')
        if (content.startsWith("{")) {
            importFromJson(context, content)
        } else {
            importFromDiagnosticsText(context, content)
        }
    }

    suspend fun importFromUri(context: Context, sourceUri: Uri): ImportResult = withContext(Dispatchers.IO) {
        // A null stream from the resolver becomes an IllegalStateException; the whole file is read
        // into memory as UTF-8 and the stream is closed before any database work starts.
        val stream = context.contentResolver.openInputStream(sourceUri)
            ?: error("Could not read backup file")
        val text = stream.use { input ->
            BufferedReader(InputStreamReader(input, Charsets.UTF_8)).readText()
        }
        importFromText(context, text)
    }

    suspend fun writeToUri(context: Context, targetUri: Uri) = withContext(Dispatchers.IO) {
        // The JSON is built completely before the destination is opened, so a failure while
        // reading the database never touches the target file.
        val json = exportJson(context)
        val stream = context.contentResolver.openOutputStream(targetUri)
            ?: error("Could not open destination file")
        stream.use { it.write(json.toByteArray(Charsets.UTF_8)) }
    }

    suspend fun exportJson(context: Context): String = withContext(Dispatchers.IO) {
        val settingsRepo = SettingsRepository(context)
        val database = DiaryDatabase.get(context)
        val dao = database.diaryDao()
        val entries = dao.getAll()
        val customPlaces = database.customPlaceDao().getAll()
        // Home and each setting are single snapshots taken with first(), not live subscriptions.
        val home = settingsRepo.homeLocation.first()
        // The formatter is pinned to UTC, so the literal Z suffix is accurate; it is created per
        // call rather than shared, because SimpleDateFormat is not thread-safe.
        val exportTs = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // The finished object is serialised with toString(2), which gives two-space indentation.
        JSONObject().apply {
            put("format", "aitodiary-backup-v1")
            put("exportedAt", exportTs.format(Date()))
            // Both version fields are fixed literals written into every backup, not read from the
            // installed package.
            put("versionName", "64")
            put("versionCode", 64)
            put(
                "settings",
                JSONObject().apply {
                    put("minVisitMinutes", settingsRepo.minVisitMinutes.first())
                    put("locationIntervalMinutes", settingsRepo.locationIntervalMinutes.first())
                    put("language", settingsRepo.appLanguage.first())
                }
            )
            if (home != null) {
                put(
                    "home",
                    JSONObject().apply {
                        put("latitude", home.latitude)
                        put("longitude", home.longitude)
                        put("autoDetected", home.autoDetected)
                    }
                )
            } else {
                // Writing JSON null keeps the home key present; on import optJSONObject returns
                // null for it, so no home is restored.
                put("home", JSONObject.NULL)
            }
            put(
                "savedPlaces",
                JSONArray().apply {
                    customPlaces.forEach { place ->
                        put(
                            JSONObject().apply {
                                put("name", place.name)
                                put("latitude", place.latitude)
                                put("longitude", place.longitude)
                                put("radiusMeters", place.radiusMeters)
                                // Blank notes are omitted rather than written as empty strings;
                                // import turns a missing note back into null.
                                place.note?.takeIf { it.isNotBlank() }?.let { put("note", it) }
                            }
                        )
                    }
                }
            )
            put(
                "entries",
                JSONArray().apply {
                    entries.forEach { entity ->
                        put(
                            JSONObject().apply {
                                put("text", entity.text)
                                put("placeName", entity.placeName)
                                // Null category and the null or blank optional fields below are
                                // left out of the object entirely; importFromJson reads them back
                                // as null through optStringOrNull and optDoubleOrNull, so they
                                // round-trip unchanged.
                                entity.category?.let { put("category", it) }
                                put("latitude", entity.latitude)
                                put("longitude", entity.longitude)
                                put("arrivalTimeMillis", entity.arrivalTimeMillis)
                                put("departureTimeMillis", entity.departureTimeMillis)
                                put("durationMinutes", entity.durationMinutes)
                                put("isHome", entity.isHome)
                                put("followUpAppended", entity.followUpAppended)
                                put("generatedByAi", entity.generatedByAi)
                                put("createdAtMillis", entity.createdAtMillis)
                                put("inProgress", entity.inProgress)
                                entity.distanceMeters?.let { put("distanceMeters", it) }
                                put("editedByUser", entity.editedByUser)
                                entity.userNote?.takeIf { it.isNotBlank() }?.let { put("userNote", it) }
                                entity.originPlaceName?.takeIf { it.isNotBlank() }?.let { put("originPlaceName", it) }
                                entity.destinationPlaceName?.takeIf { it.isNotBlank() }?.let { put("destinationPlaceName", it) }
                                entity.viaPlaceName?.takeIf { it.isNotBlank() }?.let { put("viaPlaceName", it) }
                                entity.viaLatitude?.let { put("viaLatitude", it) }
                                entity.viaLongitude?.let { put("viaLongitude", it) }
                            }
                        )
                    }
                }
            )
        }.toString(2)
    }

    private suspend fun importFromJson(context: Context, rawJson: String): ImportResult {
        val root = JSONObject(rawJson)
        val settingsRepo = SettingsRepository(context)
        var homeRestored = false

        // Runs first, so home is decided before any places or entries are inserted.
        root.optJSONObject("home")?.let { homeJson ->
            // Restore home only when no home location is set yet.
            val existingHome = settingsRepo.homeLocation.first()
            if (existingHome == null) {
                // NaN stands for absent or non-numeric coordinates; both must be present,
                // otherwise the home object is ignored.
                val lat = homeJson.optDouble("latitude", Double.NaN)
                val lon = homeJson.optDouble("longitude", Double.NaN)
                val autoDetected = homeJson.optBoolean("autoDetected", false)
                if (!lat.isNaN() && !lon.isNaN()) {
                    settingsRepo.setHomeLocation(lat, lon, autoDetected)
                    homeRestored = true
                }
            }
        }

        val db = DiaryDatabase.get(context)
        // Loaded once and made mutable so that places inserted from this same file also count when
        // later rows are checked for duplicates.
        val existingPlaces = db.customPlaceDao().getAll().toMutableList()
        val savedPlacesArray = root.optJSONArray("savedPlaces") ?: JSONArray()
        var placesAdded = 0
        for (index in 0 until savedPlacesArray.length()) {
            val placeJson = savedPlacesArray.optJSONObject(index) ?: continue
            val name = placeJson.optString("name", "").trim()
            val lat = placeJson.optDouble("latitude", Double.NaN)
            val lon = placeJson.optDouble("longitude", Double.NaN)
            // Rows without a name or with missing coordinates are skipped silently and not
            // counted.
            if (name.isEmpty() || lat.isNaN() || lon.isNaN()) continue
            // A name match alone marks a duplicate even far away; otherwise both axes must differ
            // by less than 0.0001, e.g. existing 52.00000/21.00000 against imported
            // 52.00005/21.00009 is a duplicate.
            val duplicate = existingPlaces.any {
                it.name.equals(name, ignoreCase = true) || (abs(it.latitude - lat) < 0.0001 && abs(it.longitude - lon) < 0.0001)
            }
            if (duplicate) continue
            // A missing radius defaults to 120 metres; a blank note is stored as null.
            val entity = CustomPlaceEntity(
                name = name,
                latitude = lat,
                longitude = lon,
                radiusMeters = placeJson.optDouble("radiusMeters", 120.0),
                note = placeJson.optString("note", "").trim().ifEmpty { null }
            )
            db.customPlaceDao().insert(entity)
            existingPlaces.add(entity)
            placesAdded++
        }

        val dao = db.diaryDao()
        // Same in-memory list technique as places, so repeated entries inside one backup are
        // inserted only once.
        val existingEntries = dao.getAll().toMutableList()
        val entriesArray = root.optJSONArray("entries") ?: JSONArray()
        var entriesAdded = 0
        for (index in 0 until entriesArray.length()) {
            val json = entriesArray.optJSONObject(index) ?: continue
            val text = json.optString("text", "").trim()
            val placeName = json.optString("placeName", "").trim()
            val arrivalTimeMillis = json.optLong("arrivalTimeMillis", 0L)
            // Departure defaults to arrival, which makes the derived duration below zero minutes.
            val departureTimeMillis = json.optLong("departureTimeMillis", arrivalTimeMillis)
            // A missing arrival defaults to 0, and this check drops it, so every imported entry
            // has a positive arrival time; an empty placeName is allowed.
            if (text.isEmpty() || arrivalTimeMillis <= 0L) continue
            // Example: existing arrival 1_000_000 and imported 1_001_500 differ by 1500 ms, under
            // the 2000 ms window, so with the same place (any case) and identical text the row is
            // skipped. The text comparison is case-sensitive and uses the trimmed imported text.
            val duplicate = existingEntries.any {
                abs(it.arrivalTimeMillis - arrivalTimeMillis) < 2_000L &&
                    it.placeName.equals(placeName, ignoreCase = true) &&
                    it.text == text
            }
            if (duplicate) continue
            // A missing durationMinutes is derived from the timestamps and floored at zero, e.g.
            // 5_400_000 ms apart gives 90. A missing createdAtMillis falls back to departure.
            // Category is checked with isNull because optString would turn an explicit JSON null
            // into text.
            val entity = DiaryEntryEntity(
                text = text,
                placeName = placeName,
                category = if (json.has("category") && !json.isNull("category")) json.optString("category") else null,
                latitude = json.optDouble("latitude", 0.0),
                longitude = json.optDouble("longitude", 0.0),
                arrivalTimeMillis = arrivalTimeMillis,
                departureTimeMillis = departureTimeMillis,
                durationMinutes = json.optLong("durationMinutes", ((departureTimeMillis - arrivalTimeMillis) / 60_000L).coerceAtLeast(0L)),
                isHome = json.optBoolean("isHome", false),
                followUpAppended = json.optBoolean("followUpAppended", false),
                generatedByAi = json.optBoolean("generatedByAi", false),
                createdAtMillis = json.optLong("createdAtMillis", departureTimeMillis),
                inProgress = json.optBoolean("inProgress", false),
                distanceMeters = json.optDoubleOrNull("distanceMeters"),
                editedByUser = json.optBoolean("editedByUser", false),
                userNote = json.optStringOrNull("userNote")?.takeIf { it.isNotBlank() },
                originPlaceName = json.optStringOrNull("originPlaceName")?.takeIf { it.isNotBlank() },
                destinationPlaceName = json.optStringOrNull("destinationPlaceName")?.takeIf { it.isNotBlank() },
                viaPlaceName = json.optStringOrNull("viaPlaceName")?.takeIf { it.isNotBlank() },
                viaLatitude = json.optDoubleOrNull("viaLatitude"),
                viaLongitude = json.optDoubleOrNull("viaLongitude")
            )
            dao.insert(entity)
            existingEntries.add(entity)
            entriesAdded++
        }

        return ImportResult(
            entriesAdded = entriesAdded,
            placesAdded = placesAdded,
            homeRestored = homeRestored
        )
    }

    /**
     * Each trimmed line is tried as a home line, then a place line, then an entry header; the
     * first match handles the line and anything matching none of them is ignored.
     */
    private suspend fun importFromDiagnosticsText(context: Context, rawText: String): ImportResult {
        val settingsRepo = SettingsRepository(context)
        val db = DiaryDatabase.get(context)
        var entriesAdded = 0
        var placesAdded = 0
        var homeRestored = false
        val existingPlaces = db.customPlaceDao().getAll().toMutableList()
        val existingEntries = db.diaryDao().getAll().toMutableList()
        // No time zone is set, so these timestamps are read in the device's default zone, unlike
        // the UTC stamp written by exportJson.
        val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        rawText.lineSequence().forEach { lineRaw ->
            val line = lineRaw.trim()
            if (line.isEmpty()) return@forEach

            val homeMatch = HOME_LINE_REGEX.find(line)
            if (homeMatch != null) {
                // Restore home only when no home location is set yet.
                if (settingsRepo.homeLocation.first() == null) {
                    val lat = homeMatch.groupValues[1].toDoubleOrNull()
                    val lon = homeMatch.groupValues[2].toDoubleOrNull()
                    val auto = homeMatch.groupValues[3].toBoolean()
                    if (lat != null && lon != null) {
                        settingsRepo.setHomeLocation(lat, lon, auto)
                        homeRestored = true
                    }
                }
                return@forEach
            }

            val placeMatch = PLACE_LINE_REGEX.find(line)
            if (placeMatch != null) {
                val name = placeMatch.groupValues[1].trim()
                // A coordinate that fails to parse skips the whole line.
                val lat = placeMatch.groupValues[2].toDoubleOrNull() ?: return@forEach
                val lon = placeMatch.groupValues[3].toDoubleOrNull() ?: return@forEach
                val radius = placeMatch.groupValues[4].toDoubleOrNull() ?: 120.0
                val noteRaw = placeMatch.groupValues[5].trim()
                // An empty note after trimming becomes null, matching how JSON import stores
                // notes.
                val note = noteRaw.ifEmpty { null }
                val duplicate = existingPlaces.any {
                    it.name.equals(name, ignoreCase = true) || (abs(it.latitude - lat) < 0.0001 && abs(it.longitude - lon) < 0.0001)
                }
                if (!duplicate) {
                    val entity = CustomPlaceEntity(
                        name = name,
                        latitude = lat,
                        longitude = lon,
                        radiusMeters = radius,
                        note = note
                    )
                    db.customPlaceDao().insert(entity)
                    existingPlaces.add(entity)
                    placesAdded++
                }
                return@forEach
            }

            val entryMatch = ENTRY_HEAD_REGEX.find(line)
            if (entryMatch != null) {
                // An unparseable arrival drops the line; an unparseable departure falls back to
                // arrival.
                val arrival = parseTimestamp(timestampFormat, entryMatch.groupValues[1]) ?: return@forEach
                val departure = parseTimestamp(timestampFormat, entryMatch.groupValues[2]) ?: arrival
                // The minute count written in the line is preferred; the timestamp difference is
                // used only if those digits don't parse as a Long.
                val durationFromText = entryMatch.groupValues[3].toLongOrNull()
                    ?: ((departure - arrival) / 60_000L).coerceAtLeast(0L)
                val kind = entryMatch.groupValues[4]
                val tail = entryMatch.groupValues[5]

                // The text runs from the first `text="` to the final character, which must be a
                // quote, so quotes inside the text are kept: a tail ending `text="say "hi""`
                // yields `say "hi"`. Everything before that marker is the head, searched for the
                // other tokens.
                val textIndex = tail.indexOf("text=\"")
                if (textIndex < 0 || !tail.endsWith("\"")) return@forEach
                val text = tail.substring(textIndex + 6, tail.length - 1)
                val head = tail.substring(0, textIndex).trim()

                // A missing place becomes an empty name and a missing at token becomes 0.0, 0.0,
                // so such entries still import.
                val placeName = extractQuoted(head, "place") ?: ""
                val atToken = extractToken(head, "at")
                val latitude = atToken?.substringBefore(',')?.toDoubleOrNull() ?: 0.0
                val longitude = atToken?.substringAfter(',')?.toDoubleOrNull() ?: 0.0
                val distanceToken = extractToken(head, "dist")
                // The dist token drops its m suffix, so `dist=1234.5m` gives 1234.5; a missing or
                // unreadable value stays null.
                val distanceMeters = distanceToken?.removeSuffix("m")?.toDoubleOrNull()
                val originPlaceName = extractQuoted(head, "from")
                val destinationPlaceName = extractQuoted(head, "to")
                val viaPlaceName = extractQuoted(head, "via")
                val viaAtToken = extractToken(head, "viaAt")
                val viaLatitude = viaAtToken?.substringBefore(',')?.toDoubleOrNull()
                val viaLongitude = viaAtToken?.substringAfter(',')?.toDoubleOrNull()
                // These flags are true only for the exact lower-case word true; anything else, or
                // absence, means false.
                val generatedByAi = extractToken(head, "ai") == "true"
                val editedByUser = extractToken(head, "edited") == "true"
                val inProgress = extractToken(head, "inProgress") == "true"
                val userNote = extractQuoted(head, "note")
                // Only TRIP headers get a category; HOME and STAY entries get none.
                val category = if (kind == "TRIP") "journey" else null

                val duplicate = existingEntries.any {
                    abs(it.arrivalTimeMillis - arrival) < 2_000L &&
                        it.placeName.equals(placeName, ignoreCase = true) &&
                        it.text == text
                }
                if (duplicate) return@forEach

                // isHome is set by the HOME kind or by a place named Home or Dom in any case.
                // followUpAppended is always false and createdAtMillis is the departure time,
                // because the text format carries neither.
                val entity = DiaryEntryEntity(
                    text = text,
                    placeName = placeName,
                    category = category,
                    latitude = latitude,
                    longitude = longitude,
                    arrivalTimeMillis = arrival,
                    departureTimeMillis = departure,
                    durationMinutes = durationFromText,
                    isHome = kind == "HOME" || placeName.equals("Home", ignoreCase = true) || placeName.equals("Dom", ignoreCase = true),
                    followUpAppended = false,
                    generatedByAi = generatedByAi,
                    createdAtMillis = departure,
                    inProgress = inProgress,
                    distanceMeters = distanceMeters,
                    editedByUser = editedByUser,
                    userNote = userNote,
                    originPlaceName = originPlaceName,
                    destinationPlaceName = destinationPlaceName,
                    viaPlaceName = viaPlaceName,
                    viaLatitude = viaLatitude,
                    viaLongitude = viaLongitude
                )
                db.diaryDao().insert(entity)
                existingEntries.add(entity)
                entriesAdded++
                return@forEach
            }
        }

        return ImportResult(
            entriesAdded = entriesAdded,
            placesAdded = placesAdded,
            homeRestored = homeRestored
        )
    }

    private fun parseTimestamp(formatter: SimpleDateFormat, value: String): Long? {
        // Parse failures, including ParseException, are swallowed and reported as null so the
        // caller can skip or fall back.
        return runCatching { formatter.parse(value)?.time }.getOrNull()
    }

    private fun extractQuoted(line: String, key: String): String? {
        // The key must start the head or follow whitespace, so `note` does not match inside a
        // longer key that ends in note; the quoted value may be empty. The key is spliced into the
        // pattern unescaped, so it must be plain letters.
        val regex = Regex("(?:^|\\s)$key=\"([^\"]*)\"")
        return regex.find(line)?.groupValues?.get(1)
    }

    private fun extractToken(line: String, key: String): String? {
        // Unquoted values stop at whitespace or a quote, e.g. `at=52.1,21.0` returns 52.1,21.0; a
        // quoted value yields null here.
        val regex = Regex("(?:^|\\s)$key=([^\\s\"]+)")
        return regex.find(line)?.groupValues?.get(1)
    }

    /**
     * Unlike optString, returns null for an absent key or an explicit JSON null instead of an
     * empty string or the text null.
     */
    private fun JSONObject.optStringOrNull(key: String): String? =
        if (!has(key) || isNull(key)) null else optString(key)

    /**
     * Returns null for an absent key or JSON null; a present non-numeric value still comes back as
     * NaN from optDouble.
     */
    private fun JSONObject.optDoubleOrNull(key: String): Double? =
        if (!has(key) || isNull(key)) null else optDouble(key)
    /**
     * Exports backup JSON to a cache file and returns a FileProvider URI for sharing.
     */
    suspend fun buildShareUri(context: Context): Uri = withContext(Dispatchers.IO) {
        // Reuses the same export, so the shared file and a writeToUri backup have identical
        // content apart from the exportedAt stamp.
        val json = exportJson(context)
        val dir = File(context.cacheDir, "diagnostics")
        // The result of mkdirs is ignored; if the directory can't be created, writeText below
        // throws.
        dir.mkdirs()
        // The stamp has minute precision in the device's local time, so two exports within the
        // same minute write to the same file name and the later one replaces the first.
        val stamp = SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(Date())
        val file = File(dir, "aitodiary-backup-$stamp.json")
        file.writeText(json, Charsets.UTF_8)
        // The authority is the package name plus .fileprovider; FileProvider throws
        // IllegalArgumentException when the file lies outside every path configured for that
        // provider.
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }
}
