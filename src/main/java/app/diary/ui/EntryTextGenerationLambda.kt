/*
 * Builds facts from a diary entry and asks the text writer to regenerate its text. Journey entries
 * get a travel mode, worked out from the title or the average speed, plus an optional note
 * instruction. Every other entry is sent as visit facts. The writer's error is saved to settings,
 * and the callback gets either the text or the error.
 */
package app.diary.ui

import language.Language
import app.location.tracking.TravelMode
import com.cyreren.app.ai.DiaryTextWriter
import com.cyreren.app.ai.JourneyFacts
import com.cyreren.app.ai.VisitFacts
import com.cyreren.app.data.DiaryEntryEntity
import java.util.Locale
import kotlinx.coroutines.flow.first

/**
 * Generates diary text for an entry with the language model. The model error is stored in the
 * settings, and either the generated text or the error message is passed to [callback].
 */
internal class EntryTextGenerationLambda(
    private val viewModel: DiaryViewModel,
    private val rawNote: String,
    private val entry: DiaryEntryEntity,
    private val callback: (String?, String?) -> Unit,
) {
    suspend operator fun invoke() {
        val language = Language.fromCode(viewModel.settings.appLanguage.first())
        val modelSetting = viewModel.settings.languageModel()
        // The note is trimmed, and a blank note becomes null, so the writer then gets no note and
        // no note instruction.
        val note = rawNote.trim().ifBlank { null }
        val context = viewModel.buildDiaryContext(entry)
        // Only the exact category "journey" takes this path; any other category is written as a
        // visit.
        val generated = if (entry.category == "journey") {
            // The title is lowercased with the root locale so that the marker match does not
            // depend on the device locale.
            val title = entry.placeName.lowercase(Locale.ROOT)
            // Walking when the title says so, or when the average speed is at most 7 km/h.
            val mode = if (title.contains("foot") || title.contains("pieszo")) {
                TravelMode.WALK
            } else {
                val distance = entry.distanceMeters
                if (distance != null) {
                    val hours = entry.durationMinutes / 60.0
                    // A zero or negative duration counts as driving; without this check a negative
                    // duration would give a negative speed and count as walking.
                    if (hours <= 0.0) {
                        TravelMode.DRIVE
                    } else if (distance / 1000.0 / hours <= 7.0) {
                        // For example, 3000 m in 30 minutes gives 3.0 / 0.5 = 6 km/h, which is
                        // walking, while 3000 m in 20 minutes gives 9 km/h, which is driving.
                        TravelMode.WALK
                    } else {
                        TravelMode.DRIVE
                    }
                } else {
                    // With no recorded distance the speed can't be judged, so the mode falls back
                    // to driving.
                    TravelMode.DRIVE
                }
            }
            // Polish text is used for PL, and English for every other language.
            val noteInstruction = when {
                note == null -> null
                language == Language.PL ->
                    "Napisz jedno zdanie po polsku. Notatka m\u00f3wi, co by\u0142o w drodze. Zostaw nazwy w\u0142asne. Gdy wyjazd i przyjazd s\u0105 tym samym miejscem, to p\u0119tla: nie pisz \u201ez domu do domu\u201d."
                else ->
                    "Write one sentence in English. The note is what the outing was. Keep proper names. When the start and the end are the same place, it is a loop: do not write \"from home to home\"."
            }
            // The duration is raised to at least one minute, a missing distance is sent as zero,
            // and the trimmed note fills both the example and the note fields.
            DiaryTextWriter.writeJourney(
                JourneyFacts(
                    mode = mode,
                    startTimeMillis = entry.arrivalTimeMillis,
                    endTimeMillis = entry.departureTimeMillis,
                    durationMinutes = entry.durationMinutes.coerceAtLeast(1),
                    distanceMeters = entry.distanceMeters ?: 0.0,
                    originPlaceName = entry.originPlaceName,
                    destinationPlaceName = entry.destinationPlaceName,
                    viaPlaceName = entry.viaPlaceName,
                    recentEntries = context,
                    learnedExample = note,
                    learnedRule = noteInstruction,
                    instructionNote = note,
                ),
                modelSetting,
                language,
                regenerate = true,
            )
        } else {
            DiaryTextWriter.write(
                VisitFacts(
                    placeName = entry.placeName,
                    category = entry.category,
                    isHome = entry.isHome,
                    arrivalTimeMillis = entry.arrivalTimeMillis,
                    departureTimeMillis = entry.departureTimeMillis,
                    durationMinutes = entry.durationMinutes.coerceAtLeast(1),
                    nextPlaceName = null,
                    nextPlaceIsHome = false,
                    recentEntries = context,
                    userNote = note,
                ),
                modelSetting,
                language,
                regenerate = true,
            )
        }
        viewModel.settings.setAiError(generated.errorMessage)
        // The text counts as generated only when the model was used and its text is not blank;
        // otherwise the callback gets null text and the writer's error message.
        if (generated.usedAi && generated.text.isNotBlank()) {
            callback(generated.text, null)
        } else {
            callback(null, generated.errorMessage)
        }
    }
}
