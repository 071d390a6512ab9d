/*
 * Saves the minimum visit length, in minutes, to settings exactly as passed in.
 */
package app.diary.ui

internal class SetMinVisitMinutesLambda(
    private val viewModel: DiaryViewModel,
    private val minVisitMinutes: Int,
) {
    suspend operator fun invoke() {
        viewModel.settings.setMinVisitMinutes(minVisitMinutes)
    }
}
