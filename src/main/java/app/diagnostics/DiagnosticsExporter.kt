/*
 * Collects app settings, saved places, recent diary entries and the decision-log files into one
 * text report, saves it in the cache and returns a shareable URI. export first reads the database
 * and takes the current value of each settings flow with first(). It then flushes DiagnosticLog's
 * writer and copies the log files while holding the store's lock. Sections go into one
 * StringBuilder in a fixed order, with the raw log last after a per-tag count.
 */
package app.diagnostics

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.cyreren.app.data.DiaryDatabase
import com.cyreren.app.data.SettingsRepository
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Builds a single plain-text diagnostics report: settings, home, saved places, the entries of the
 * last 14 days and the full decision log.
 *
 * The report is written to `aitodiary-diagnostics-<date>.txt` in the cache and returned as a
 * content URI.
 */
object DiagnosticsExporter {

    /**
     * The file reads and writes below are blocking calls, so the whole body runs on the IO
     * dispatcher.
     */
    suspend fun export(context: Context): Uri = withContext(Dispatchers.IO) {
        val settings = SettingsRepository(context)
        val db = DiaryDatabase.get(context)
        // Read the tables straight from the database.
        val places = db.customPlaceDao().getAll()
        // 14 * 86_400_000L = 1,209,600,000 ms; the Long literal keeps the product from overflowing
        // Int.
        val recentEntries = db.diaryDao().entriesSince(System.currentTimeMillis() - 14 * 86_400_000L)
        val home = settings.homeLocation.first()

        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        DiagnosticLog.log("EXPORT", "requested, version 64")
        // Queue an empty task on the log writer and wait for it, so earlier writes reach the files.
        runCatching { DiagnosticLog.executor.submit(Runnable { }).get(3L, TimeUnit.SECONDS) }
        val store = DiagnosticLog.store
        // A null store yields an empty log, and the header below then reports ready=false.
        val log = store?.let {
            // Holding the store's lock keeps the writer from appending to or rotating the files
            // between the two reads.
            synchronized(it.lock) {
                val rotated = File(it.dir, "diary.1.log")
                buildString {
                    // The rotated file is appended before the current one, so its content comes
                    // first in the report.
                    if (rotated.exists()) append(rotated.readText())
                    if (it.currentFile().exists()) append(it.currentFile().readText())
                }
            }
        } ?: ""
        // Blank lines are dropped only for counting; the raw log appended at the end keeps them.
        val logLines = log.lineSequence().filter { it.isNotBlank() }.toList()

        val sb = StringBuilder()
        sb.appendLine("AitoDiary diagnostics, exported ${df.format(Date())}")
        sb.appendLine("version 64 (64), Android ${Build.VERSION.SDK_INT}, ${Build.MANUFACTURER} ${Build.MODEL}")
        sb.appendLine()
        sb.appendLine("== settings ==")
        sb.appendLine("minVisitMinutes=${settings.minVisitMinutes.first()}")
        sb.appendLine("locationIntervalMinutes=${settings.locationIntervalMinutes.first()}")
        sb.appendLine("trackingEnabled=${settings.trackingEnabled.first()}")
        sb.appendLine("language=${settings.appLanguage.first()}")
        // With no home saved this prints "none" instead of coordinates.
        sb.appendLine("home=${home?.let { "${DiagnosticLog.formatLocation(it.latitude, it.longitude)} auto=${it.autoDetected}" } ?: "none"}")
        sb.appendLine("lastAiError=${settings.lastAiError.first()}")
        sb.appendLine("lastPlacesError=${settings.lastPlacesError.first()}")
        sb.appendLine()
        sb.appendLine("== saved places (${places.size}) ==")
        places.forEach { p ->
            sb.appendLine(
                "${p.id} \"${p.name}\" ${DiagnosticLog.formatLocation(p.latitude, p.longitude)} " +
                    "radius=${p.radiusMeters.toInt()}m note=${p.note ?: ""}",
            )
        }
        sb.appendLine()
        sb.appendLine("== entries, last 14 days (${recentEntries.size}) ==")
        recentEntries.forEach { e ->
            val line = buildString {
                append("#${e.id} ${df.format(Date(e.arrivalTimeMillis))} -> ${df.format(Date(e.departureTimeMillis))} ")
                append("${e.durationMinutes}min ")
                // The journey check comes first, so an entry with category "journey" and isHome
                // true prints TRIP.
                append(if (e.category == "journey") "TRIP " else if (e.isHome) "HOME " else "STAY ")
                append("place=\"${e.placeName}\" ")
                // A location of exactly 0.0,0.0 is treated as unset and left out.
                if (e.latitude != 0.0 || e.longitude != 0.0) append("at=${DiagnosticLog.formatLocation(e.latitude, e.longitude)} ")
                e.distanceMeters?.let { append("dist=${it.toInt()}m ") }
                e.originPlaceName?.let { append("from=\"$it\" ") }
                e.destinationPlaceName?.let { append("to=\"$it\" ") }
                e.viaPlaceName?.let {
                    append("via=\"$it\" ")
                    // viaAt is printed only when there is a via name and both via coordinates are
                    // non-null, with five decimals and a "." separator because of Locale.US.
                    if (e.viaLatitude != null && e.viaLongitude != null) {
                        append("viaAt=${String.format(Locale.US, "%.5f,%.5f", e.viaLatitude, e.viaLongitude)} ")
                    }
                }
                append("ai=${e.generatedByAi} edited=${e.editedByUser} inProgress=${e.inProgress} ")
                // Null or blank notes are skipped entirely.
                e.userNote?.takeIf { it.isNotBlank() }?.let { append("note=\"$it\" ") }
                append("text=\"${e.text}\"")
            }
            sb.appendLine(line)
        }
        sb.appendLine()
        // The ready flag re-reads the store at this moment instead of reusing the earlier
        // snapshot.
        sb.appendLine("== decision log (${logLines.size} lines, ready=${DiagnosticLog.store != null}) ==")
        // A header line or nothing at all means there is nothing to triage yet.
        if (logLines.size <= 1) sb.appendLine("(almost empty: the log was cleared, or tracking has not run since the last clear)")
        // Quick summary: how many lines per tag, sorted by tag.
        val perTag = logLines
            .groupingBy { it.split(' ').getOrNull(2) ?: "" }
            .eachCount()
            .toSortedMap()
            .entries
            .joinToString { "${it.key}=${it.value}" }
        // The tag is the third space-separated field of each line, and lines with fewer fields
        // count under an empty key; the output looks like "EXPORT=1, X=4".
        sb.appendLine("lines per tag: $perTag")
        sb.append(log)

        val body = sb.toString()

        // Clear older reports, then write this one.
        val outDir = File(context.cacheDir, "diagnostics").apply {
            mkdirs()
            // listFiles() returns null if the folder cannot be listed, and then nothing is
            // deleted; otherwise every earlier report is removed, leaving only the new one.
            listFiles()?.forEach { it.delete() }
        }
        // The stamp has minute precision, so two exports in the same minute reuse one name, and
        // the older file is already gone by then.
        val stamp = SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(Date())
        val file = File(outDir, "aitodiary-diagnostics-$stamp.txt")
        file.writeText(body, Charsets.UTF_8)
        // The authority must match a FileProvider that exposes this cache folder, or getUriForFile
        // throws IllegalArgumentException.
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }
}
