/*
 * Checks that diary text writing works. It returns early with an empty result when cloud services
 * are not allowed or no language model is available. Otherwise it builds facts for a
 * fifteen-minute sample cafe visit ending now and passes them to DiaryTextWriter, then stores the
 * writer's error message before invoking the callback.
 */
package app.diary.ui

import language.Language
import com.cyreren.app.ai.DiaryTextWriter
import com.cyreren.app.ai.GeneratedEntryText
import com.cyreren.app.ai.VisitFacts
import kotlinx.coroutines.flow.first

/**
 * Writes a diary text for a sample cafe visit to check that writing works,
 * stores the writer's error message and hands the result to [onResult].
 */
suspend fun writingTestAction(viewModel: DiaryViewModel, onResult: (GeneratedEntryText) -> Unit) {
    // When cloud services are not allowed, the callback gets an empty text with a null error
    // message, and setAiError is not called.
    if (!viewModel.settings.cloudServicesAllowed()) {
        onResult(GeneratedEntryText(text = "", usedAi = false, errorMessage = null))
        return
    }
    // The app language picks between the Polish and English texts for the sign-in message and the
    // place name.
    val language = Language.fromCode(viewModel.settings.appLanguage.first())
    val model = viewModel.settings.languageModel()
    if (model == null) {
        onResult(
            GeneratedEntryText(
                text = "",
                usedAi = false,
                errorMessage = if (language == Language.PL) "Zaloguj się, żeby sprawdzić pisanie." else "Sign in to test writing.",
            ),
        )
        return
    }
    val now = System.currentTimeMillis()
    val facts =
        VisitFacts(
            placeName = if (language == Language.PL) "Kawiarnia testowa" else "Test Cafe",
            category = "cafe",
            isHome = false,
            arrivalTimeMillis = now - 15 * 60_000,
            departureTimeMillis = now,
            durationMinutes = 15,
            nextPlaceName = null,
            nextPlaceIsHome = false,
        )
    val result = DiaryTextWriter.write(facts, model, language)
    // setAiError is called on every writer result, including when errorMessage is null.
    viewModel.settings.setAiError(result.errorMessage)
    onResult(result)
}
