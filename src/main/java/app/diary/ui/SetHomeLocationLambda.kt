/*
 * Waits for a location fix and saves it as the manual home location; without a fix nothing is
 * stored and the callback reports the missing location.
 */
package app.diary.ui

internal class SetHomeLocationLambda(
    private val viewModel: DiaryViewModel,
    private val callback: (LocationActionResult) -> Unit,
) {
    suspend operator fun invoke() {
        val latest = viewModel.awaitLocationFix()
        if (latest == null) {
            callback(CurrentLocationMissing)
        } else {
            viewModel.settings.setHomeLocationManually(latest.latitude, latest.longitude)
            callback(LocationSaved)
        }
    }
}
