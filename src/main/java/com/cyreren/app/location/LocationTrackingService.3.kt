package com.cyreren.app.location

import androidx.lifecycle.LifecycleService
import com.cyreren.app.ai.DiaryMemory
import com.cyreren.app.ai.DiaryTextWriter
import com.cyreren.app.ai.GeneratedEntryText
import com.cyreren.app.ai.JourneyFacts
import com.cyreren.app.ai.JourneyMemory
import com.cyreren.app.ai.LearnedVisit
import com.cyreren.app.ai.PlaceInstruction
import com.cyreren.app.ai.PriorNotes
import com.cyreren.app.ai.TripSize
import com.cyreren.app.ai.ViaPoint
import com.cyreren.app.data.SettingsRepository

import java.util.Calendar

import language.Language
import logging.TraceLog
import app.location.tracking.TravelMode

class LocationTrackingService : LifecycleService() {

    lateinit var settingsRepository: SettingsRepository

    suspend fun generateTripText(
        mode: TravelMode,
        startTime: Long,
        endTime: Long,
        durationMs: Long,
        distanceKm: Double,
        startLat: Double,
        startPlaceName: String?,
        endPlaceName: String?,
        viaPoint: ViaPoint?,
        endLng: Double,
        avgSpeedKmh: Double,
        language: Language
    ): GeneratedEntryText {
        val startCal = Calendar.getInstance().apply { timeInMillis = startTime }
        // Hour in the device's default time zone.
        val startHour = startCal.get(Calendar.HOUR_OF_DAY)

        // Without recent journeys the text is written from this trip alone.
        val prior = runCatching { diaryDao().recentJourneys() }.getOrElse { emptyList() }
        val size = TripSize(distanceKm, durationMs)
        val witness = viaPoint?.name
        val instruction = PlaceInstruction.forJourney(mode, startPlaceName, endPlaceName, prior, viaPoint, size)
        // A fixed instruction for this journey replaces the style learned from earlier trips.
        val rule: LearnedVisit = if (instruction != null) {
            // Only PL gets the Polish rule, and every other language gets the English one. The
            // example slot is null, so a fixed instruction carries no learned sample.
            LearnedVisit(instruction, null, if (language == Language.PL) "Napisz jedno zdanie po polsku. Notatka mówi, co było w drodze. Zostaw nazwy własne. Gdy wyjazd i przyjazd są tym samym miejscem, to pętla: nie pisz „z domu do domu”." else "Write one sentence in English. The note is what the outing was. Keep proper names. When the start and the end are the same place, it is a loop: do not write \"from home to home\".")
        } else {
            DiaryMemory.learn(JourneyMemory.samples(mode, prior, startPlaceName, endPlaceName, viaPoint, size), startHour, language)
        }
        val model = settingsRepository.languageModel()
        val timeline = timelineLines(endTime, -1L)
        val sameDay = sameDayNote(startTime, -1L)
        val place = describeLocation(endLng, avgSpeedKmh, language)
        val example = rule.example
        // Missing names are dropped. With none left, any() is false without reading the finished
        // history, and it stops at the first name a prior note confirms.
        val witnesses = listOfNotNull(startPlaceName, endPlaceName, witness)
        // The thinking rule is added once a prior note already places the traveller at one of the named places.
        val thinking: String? = if (witnesses.any { name ->
                PriorNotes.noteSaysAlreadyHere(name, diaryDao().finishedSince(historyStart(endTime), -1L), prior)
            }) PriorNotes.thinkingRule(language) else null
        // Rule and thinking text are joined with one space. If both are missing or blank,
        // progression is null rather than an empty string; for example, rule "A" with no thinking
        // rule gives "A".
        val progression = listOfNotNull(rule.rule, thinking).joinToString(" ").takeUnless { it.isBlank() }
        val result = DiaryTextWriter.writeJourney(JourneyFacts(
            mode, startTime, endTime, durationMs, distanceKm, startPlaceName, endPlaceName,
            witness, startLat, timeline, sameDay, place,
            example, progression,
            instruction,
            PlaceInstruction.forTrip(startPlaceName, endPlaceName, prior, witness),
            journeyLines(endTime, listOfNotNull(startPlaceName, endPlaceName, witness), -1L, language)
        ), model, language)
        // Written on every call, so each trip replaces the error left by the previous one.
        settingsRepository.setAiError(result.errorMessage)
        TraceLog.log("TRIP-TEXT", "ai=${result.usedAi} error=${result.errorMessage.orEmpty()} instruction=\"${instruction.orEmpty()}\" text=\"${result.text}\"")
        return result
    }
}
