package app.diary.ui

import com.cyreren.app.data.CustomPlaceEntity

/**
 * Removes the given place entity; no other data is changed here.
 */
suspend fun deleteCustomPlaceJob(repository: DiaryViewModel, entity: CustomPlaceEntity) {
    repository.customPlaceDao.delete(entity)
}
