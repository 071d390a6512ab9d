/*
 * Suspending job passing the given custom place entity to the DAO's delete.
 */
package app.diary.ui

import com.cyreren.app.data.CustomPlaceEntity

suspend fun deleteCustomPlaceJob(viewModel: DiaryViewModel, entity: CustomPlaceEntity) {
    viewModel.customPlaceDao.delete(entity)
}
