/*
 * Calls the DAO's clearAll, then sets the stored AI and places errors to null.
 */
package app.diary.ui

suspend fun clearJournalJob(viewModel: DiaryViewModel) {
    viewModel.diaryDao.clearAll()
    viewModel.settings.setAiError(null)
    viewModel.settings.setPlacesError(null)
}
