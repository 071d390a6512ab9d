/*
 * Saves the cloud services switch to settings; this class does nothing else.
 */
package app.diary.ui

internal class SetCloudServicesLambda(
    private val viewModel: DiaryViewModel,
    private val cloudEnabled: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.settings.setCloudServicesEnabled(cloudEnabled)
    }
}
