package app.diary.ui

/**
 * Removes one diary entry by id; nothing else is touched here.
 */
suspend fun deleteDiaryEntryJob(repository: DiaryViewModel, entryId: Long) {
    repository.diaryDao.deleteById(entryId)
}
