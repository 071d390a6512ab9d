package com.cyreren.app.ai

import android.util.Log
import app.diagnostics.DiagnosticLog
import language.Language
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Writes the text of a diary entry, from the templates or from a language
 * model, and checks and re-asks the model until its sentence fits.
 */
object DiaryTextWriter {

    private const val TAG = "DiaryTextWriter"

    private val templateGenerator = TemplateDiaryGenerator()

    /**
     * Accepts the model's text only when it is not blank and is in the
     * requested language; otherwise returns an empty entry with a reason.
     */
    private fun acceptModelText(modelText: String, lang: Language): GeneratedEntryText {
        if (modelText.isBlank() || !DiaryLanguage.matches(modelText, lang)) {
            val reason =
                if (lang == Language.PL) "Model napisał w złym języku. Poprzedni wpis został."
                else "The model wrote in the wrong language. The old entry was kept."
            // Empty text with a reason tells the caller to keep the old entry.
            return GeneratedEntryText(text = "", usedAi = false, errorMessage = reason)
        }
        return GeneratedEntryText(text = modelText, usedAi = true)
    }

    /**
     * Ask again until the sentence fits, at most [MAX_REGENERATIONS] times.
     *
     * `regenerate` re-runs the model with the previous sentence and, when the
     * checks found a problem, a hint about it. A failed or blank answer stops
     * the loop and the last sentence is kept.
     */
    private suspend fun askUntilFit(
        text: String,
        note: String?,
        lang: Language,
        checkContext: DiaryTextChecks.Context?,
        regenerate: suspend (String, String?) -> String?,
    ): String {
        var current = text
        var attempts = 0
        // With MAX_REGENERATIONS at 2, at most three sentences are checked: the first and two
        // re-asks. The last one is returned even if it still fails.
        while (!modelSentenceOk(current, note, lang, checkContext) && attempts < MAX_REGENERATIONS) {
            val problem = checkContext?.let { DiaryTextChecks.problem(current, it, lang) }
            DiagnosticLog.log(
                "MODEL",
                "asking again (${rejectionReason(current, note, lang, problem)}): \"$current\""
            )
            // An exception from the model is treated like a blank answer, so a failed re-ask ends
            // the loop and keeps the last sentence instead of failing the whole entry.
            val next = runCatching { regenerate(current, problem?.hint(lang)) }.getOrNull()
            if (next.isNullOrBlank()) break
            current = next
            attempts++
        }
        return current
    }

    /**
     * Say what went wrong, in words the user can read. For an HTTP error the
     * start of the response body is added, since that is where the server
     * explains the failure.
     */
    private fun describeError(e: Throwable): String = when (e) {
        is AitoApiException -> AitoErrors.userMessage(e, false)
        is retrofit2.HttpException -> {
            // Only the first 200 characters of the body are shown.
            val body = runCatching { e.response()?.errorBody()?.source()?.peek()?.readUtf8() }
                .getOrNull()?.take(200)
            // Without a body, the HTTP status message is used instead.
            "HTTP ${e.code()}" + if (!body.isNullOrBlank()) ": $body" else ": ${e.message()}"
        }
        is UnknownHostException -> "No internet connection"
        is SocketTimeoutException -> "Timed out waiting for a response"
        else -> e.message ?: e.javaClass.simpleName
    }

    private fun finishJourney(
        modelOutput: String,
        facts: JourneyFacts,
        fallback: String,
        lang: Language,
        usedAi: Boolean,
        errorMessage: String?,
        askedForNote: Boolean = false,
    ): GeneratedEntryText {
        val cleaned = EntryVoice.journey(modelOutput, facts, fallback, askedForNote)
        // Alignment runs after the voice pass, so the ending follows the destination whatever the
        // voice pass produced.
        val bounded = polishJourney(cleaned, facts, lang)
        return GeneratedEntryText(
            text = bounded.ifBlank { fallback },
            usedAi = usedAi && cleaned == modelOutput,
            errorMessage = errorMessage
        )
    }

    private fun finishVisit(
        modelOutput: String,
        facts: VisitFacts,
        fallback: String,
        lang: Language,
        usedAi: Boolean,
        errorMessage: String?,
        askedForNote: Boolean = false,
    ): GeneratedEntryText {
        val cleaned = EntryVoice.visit(modelOutput, facts, fallback, askedForNote)
        // Record the model's sentence when the voice pass replaced it.
        if (cleaned != modelOutput) {
            DiagnosticLog.log(
                "VOICE",
                "kept the address instead of: \"$modelOutput\""
            )
        }
        // Alignment runs after the voice pass, so the ending names the next place whatever the
        // voice pass produced.
        val bounded = NextStop.alignVisit(
            cleaned, facts.nextPlaceName, facts.nextPlaceIsHome, lang
        )
        return GeneratedEntryText(
            text = bounded.ifBlank { fallback },
            usedAi = usedAi && cleaned == modelOutput,
            errorMessage = errorMessage
        )
    }

    /** Makes sure a journey entry passes the checks, asking the model once more if needed. */
    private suspend fun honorJourney(
        text: GeneratedEntryText,
        facts: JourneyFacts,
        note: String?,
        lang: Language,
        model: LanguageModel?,
        fallback: String,
        asked: Boolean = false,
        checkContext: DiaryTextChecks.Context? = null,
    ): GeneratedEntryText {
        // Align the ending with the destination before checking.
        val aligned = polishJourney(text.text, facts, lang)
        // A sentence that aligns to blank is replaced by the template before checking.
        val current = text.copy(text = aligned.ifBlank { fallback })

        if (modelSentenceOk(current.text, note, lang, checkContext)) return current

        // A sentence that was already re-asked stays when it is in the right language.
        if (asked && current.usedAi && DiaryLanguage.matches(current.text, lang)) return current

        // One more attempt, under the same rules as the first.
        if (model != null && !asked) {
            val redone = runCatching {
                OpenAiDiaryGenerator(model).generateJourneyAgain(facts, lang, current.text)
            }.getOrNull()
            if (redone != null) {
                val retried = finishJourney(redone, facts, fallback, lang, usedAi = true, errorMessage = null)
                if (modelSentenceOk(retried.text, note, lang, checkContext)) return retried
                // A retried AI sentence in the right language is kept even when it fails the other
                // checks.
                if (retried.usedAi && DiaryLanguage.matches(retried.text, lang)) return retried
            }
        }

        // An AI sentence in the right language stays; otherwise the template is used.
        if (current.usedAi && DiaryLanguage.matches(current.text, lang)) return current
        // Reached only when no AI sentence in the right language is available.
        return current.copy(text = fallback, usedAi = false)
    }

    /** Makes sure a visit entry fits the language and the note, asking the model once more if needed. */
    private suspend fun honorVisit(
        text: GeneratedEntryText,
        facts: VisitFacts,
        note: String?,
        lang: Language,
        model: LanguageModel?,
        fallback: String,
        asked: Boolean = false,
    ): GeneratedEntryText {
        val current = text

        // Visits are checked only for language and note. The context and note-echo checks of
        // modelSentenceOk are not applied here.
        if (sentenceFits(current.text, note, lang)) return current

        // A sentence that was already re-asked stays when it is in the right language.
        if (asked && current.usedAi && DiaryLanguage.matches(current.text, lang)) return current

        if (model != null && !asked) {
            val redone = runCatching {
                OpenAiDiaryGenerator(model)
                    .generateAgain(facts, lang, current.text)
            }.getOrNull()
            if (redone != null) {
                val retried = finishVisit(redone, facts, fallback, lang, usedAi = true, errorMessage = null)
                if (sentenceFits(retried.text, note, lang)) return retried
            }
        }

        // Without a note to enforce, a sentence in the right language stays.
        if (DiaryLanguage.matches(current.text, lang) && !NoteHonored.enforceable(note)) return current

        // A note that must be honored gets the safety sentence.
        if (NoteHonored.enforceable(note)) {
            // The non-null assertion relies on enforceable being true only for a non-null note.
            val safe = NextStop.alignVisit(
                NoteHonored.safetyVisit(note!!, facts.placeName, lang),
                facts.nextPlaceName,
                facts.nextPlaceIsHome,
                lang
            )
            // The safety sentence is not model text, so usedAi is false; any earlier error message
            // is carried over.
            return GeneratedEntryText(text = safe, usedAi = false, errorMessage = current.errorMessage)
        }

        return current.copy(text = fallback, usedAi = false)
    }

    private suspend fun modelJourney(
        modelOutput: String,
        facts: JourneyFacts,
        note: String?,
        lang: Language,
        model: LanguageModel,
        checkContext: DiaryTextChecks.Context,
    ): GeneratedEntryText {
        val generator = OpenAiDiaryGenerator(model)

        val first = polishJourney(modelOutput, facts, lang)
        val revised = askUntilFit(first, note, lang, checkContext) { current, hint ->
            generator.generateJourneyAgain(facts, lang, current, extra = hint)
                ?.let { polishJourney(it, facts, lang) }
        }

        // For a rewrite, text that fails the language check comes back empty with a reason, and
        // the old entry is kept instead of the template.
        return acceptModelText(DiaryTextChecks.tidy(revised, checkContext, lang), lang)
    }

    private suspend fun modelVisit(
        modelOutput: String,
        facts: VisitFacts,
        note: String?,
        lang: Language,
        model: LanguageModel,
        checkContext: DiaryTextChecks.Context,
    ): GeneratedEntryText {
        val generator = OpenAiDiaryGenerator(model)

        val first = polishVisit(modelOutput, facts, lang)
        val revised = askUntilFit(first, note, lang, checkContext) { current, hint ->
            generator.generateAgain(facts, lang, current, extra = hint)
                ?.let { polishVisit(it, facts, lang) }
        }

        return acceptModelText(DiaryTextChecks.tidy(revised, checkContext, lang), lang)
    }

    internal fun polishJourney(modelText: String, facts: JourneyFacts, lang: Language): String {
        val target = facts.destinationPlaceName
        val aligned = NextStop.alignJourney(modelText.trim(), target, lang)
        val deduped = NextStop.dropRepeatedEnds(aligned, facts.originPlaceName, target)
        // When alignment and de-duplication leave nothing, the trimmed model text is used instead
        // of an empty entry.
        return deduped.ifBlank { modelText.trim() }
    }

    internal fun polishVisit(modelText: String, facts: VisitFacts, lang: Language): String =
        NextStop.alignVisit(modelText.trim(), facts.nextPlaceName, facts.nextPlaceIsHome, lang)
            .ifBlank { modelText.trim() }

    /** Whether a model sentence passes every check: language, context, note echo and note. */
    private fun modelSentenceOk(
        text: String,
        note: String?,
        lang: Language,
        checkContext: DiaryTextChecks.Context? = null,
    ): Boolean {
        if (text.isBlank() || !DiaryLanguage.matches(text, lang)) return false
        if (checkContext != null && DiaryTextChecks.problem(text, checkContext, lang) != null) return false
        // A sentence that repeats the note fails even when the note is not enforceable, because
        // this check runs before the enforceable test.
        if (note != null && EntryVoice.echoesNote(text, note)) return false
        if (!NoteHonored.enforceable(note)) return true
        return NoteHonored.carries(text, note)
    }

    private fun rewriteNeedsSignIn(lang: Language): String =
        if (lang == Language.PL) "Żeby napisać od nowa, zaloguj się i włącz wysyłanie."
        else "Sign in and turn on sending to rewrite this entry."

    /** Why the model's sentence is asked for again, for the diagnostic log. */
    private fun rejectionReason(
        text: String,
        note: String?,
        lang: Language,
        problem: DiaryTextChecks.Problem?,
    ): String = when {
        text.isBlank() -> "blank"
        !DiaryLanguage.matches(text, lang) -> "wrong language"
        // The order follows modelSentenceOk, so the log names the first check that failed. The
        // else branch means the note was enforceable but not carried.
        problem != null -> problem.name.lowercase()
        note != null && EntryVoice.echoesNote(text, note) -> "repeats the note"
        else -> "leaves the note out"
    }

    /**
     * Does the sentence fit? It must be in the right language and, when the
     * note is enforceable, carry what the note asked for.
     */
    private fun sentenceFits(text: String, note: String?, lang: Language): Boolean {
        if (!DiaryLanguage.matches(text, lang)) return false
        if (!NoteHonored.enforceable(note)) return true
        return NoteHonored.carries(text, note)
    }

    suspend fun write(
        facts: VisitFacts,
        model: LanguageModel?,
        lang: Language,
        regenerate: Boolean = false,
    ): GeneratedEntryText {
        val fallback = templateGenerator.generate(facts, lang)
        // A blank or whitespace-only note counts as no note.
        val instruction = facts.userNote?.trim()?.ifEmpty { null }
        val checkContext = DiaryTextChecks.Context(
            arrivalMillis = facts.arrivalTimeMillis,
            durationMinutes = facts.durationMinutes,
            isStay = true,
            previousTexts = facts.previousTexts,
        )

        if (regenerate && model == null) {
            // A rewrite without a model returns empty text, so the old entry is not replaced by
            // the template.
            return GeneratedEntryText("", false, rewriteNeedsSignIn(lang))
        }
        if (model == null) {
            // The template goes through the same finishing as model text, so the next-stop ending
            // is aligned the same way.
            val text = finishVisit(fallback, facts, fallback, lang, usedAi = false, errorMessage = null)
            return honorVisit(text, facts, instruction, lang, model, fallback)
        }

        val generator = OpenAiDiaryGenerator(model)
        val result = runCatching { generator.generate(facts, lang) }
        result.onFailure {
            Log.w(TAG, "OpenAI generation failed, falling back to template", it)
            DiagnosticLog.log("MODEL", "visit request failed: ${describeError(it)}")
            if (regenerate) {
                // A failed rewrite returns only the error and no text, leaving the existing entry
                // as it was.
                return GeneratedEntryText("", false, describeError(it))
            }
            val text = finishVisit(fallback, facts, fallback, lang, usedAi = false, errorMessage = describeError(it))
            return honorVisit(text, facts, instruction, lang, model, fallback)
        }

        // The failure branch above always returns, so the result here is a success.
        val modelOutput = result.getOrThrow()
        if (regenerate) return modelVisit(modelOutput, facts, instruction, lang, model, checkContext)

        // Ask again while the sentence does not pass the checks.
        val first = polishVisit(modelOutput, facts, lang)
        val revised = askUntilFit(first, instruction, lang, checkContext) { current, hint ->
            generator.generateAgain(facts, lang, current, extra = hint)
                ?.let { polishVisit(it, facts, lang) }
        }

        // askedForNote = true marks that the note was part of the request.
        val text = finishVisit(
            DiaryTextChecks.tidy(revised, checkContext, lang),
            facts, fallback, lang, usedAi = true, errorMessage = null, askedForNote = true
        )
        // asked = true stops honorVisit from calling the model again, since askUntilFit has
        // already re-asked.
        return honorVisit(text, facts, instruction, lang, model, fallback, asked = true)
    }

    suspend fun writeJourney(
        facts: JourneyFacts,
        model: LanguageModel?,
        lang: Language,
        regenerate: Boolean = false,
    ): GeneratedEntryText {
        // All later steps, including the template, use the grounded facts rather than the raw
        // ones.
        val ground = JourneyMemory.ground(facts)
        val fallback = templateGenerator.generateJourney(ground, lang)
        val instruction = ground.instructionNote?.trim()?.ifEmpty { null }
        val checkContext = DiaryTextChecks.Context(
            arrivalMillis = ground.startTimeMillis,
            durationMinutes = ground.durationMinutes,
            isStay = false,
            previousTexts = ground.previousTexts,
        )

        if (regenerate && model == null) {
            return GeneratedEntryText("", false, rewriteNeedsSignIn(lang))
        }
        if (model == null) {
            // The template goes through the same finishing and checks as model text, with usedAi
            // false.
            val text = finishJourney(fallback, ground, fallback, lang, usedAi = false, errorMessage = null)
            return honorJourney(text, ground, instruction, lang, model, fallback)
        }

        val generator = OpenAiDiaryGenerator(model)
        val result = runCatching { generator.generateJourney(ground, lang) }
        result.onFailure {
            Log.w(TAG, "OpenAI journey generation failed, falling back to template", it)
            DiagnosticLog.log("MODEL", "trip request failed: ${describeError(it)}")
            if (regenerate) {
                return GeneratedEntryText("", false, describeError(it))
            }
            val text = finishJourney(fallback, ground, fallback, lang, usedAi = false, errorMessage = describeError(it))
            return honorJourney(text, ground, instruction, lang, model, fallback)
        }

        val modelOutput = result.getOrThrow()
        if (regenerate) return modelJourney(modelOutput, ground, instruction, lang, model, checkContext)

        val first = polishJourney(modelOutput, ground, lang)
        val revised = askUntilFit(first, instruction, lang, checkContext) { current, hint ->
            generator.generateJourneyAgain(ground, lang, current, extra = hint)
                ?.let { polishJourney(it, ground, lang) }
        }

        val text = finishJourney(
            DiaryTextChecks.tidy(revised, checkContext, lang),
            ground, fallback, lang, usedAi = true, errorMessage = null, askedForNote = true
        )
        // Unlike visits, journeys pass the check context on, so honorJourney also applies the
        // context checks.
        return honorJourney(text, ground, instruction, lang, model, fallback, asked = true, checkContext = checkContext)
    }

    /**
     * This counts re-asks only; the first answer is not included.
     */
    private const val MAX_REGENERATIONS = 2
}
