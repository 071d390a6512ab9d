/*
 * Saves the location interval, in minutes, to settings exactly as passed in.
 */
package app.diary.ui

internal class SetLocationIntervalLambda(
    private val viewModel: DiaryViewModel,
    private val intervalMinutes: Int,
) {
    suspend operator fun invoke() {
        viewModel.settings.setLocationIntervalMinutes(intervalMinutes)
    }
}
