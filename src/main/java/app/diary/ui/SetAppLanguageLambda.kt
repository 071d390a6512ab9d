/*
 * Stores the chosen language code as the app language in settings.
 */
package app.diary.ui

internal class SetAppLanguageLambda(
    private val viewModel: DiaryViewModel,
    private val languageCode: String,
) {
    suspend operator fun invoke() {
        viewModel.settings.setAppLanguage(languageCode)
    }
}
