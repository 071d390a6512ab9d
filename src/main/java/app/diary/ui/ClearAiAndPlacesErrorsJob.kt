package app.diary.ui

/**
 * Also wipes every diary entry through clearAll, besides the two error fields.
 */
suspend fun clearAiAndPlacesErrorsJob(repository: DiaryViewModel) {
    repository.diaryDao.clearAll()
    repository.settings.setAiError(null)
    repository.settings.setPlacesError(null)
}
