/*
 * Suspending job clearing the home location via the view model's settings.
 */
package app.diary.ui

suspend fun clearHomeLocationJob(viewModel: DiaryViewModel) {
    viewModel.settings.clearHomeLocation()
}
