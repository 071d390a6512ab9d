/*
 * Suspending job deleting one diary entry by its id through the DAO.
 */
package app.diary.ui

suspend fun deleteDiaryEntryJob(viewModel: DiaryViewModel, entryId: Long) {
    viewModel.diaryDao.deleteById(entryId)
}
