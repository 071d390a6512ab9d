/*
 * Suspending job inserting a custom place built from the given name and coordinates, with no
 * result callback.
 */
package app.diary.ui

import com.cyreren.app.data.CustomPlaceEntity

suspend fun insertCustomPlaceJob(
    viewModel: DiaryViewModel,
    name: String,
    latitude: Double,
    longitude: Double,
) {
    viewModel.customPlaceDao.insert(
        CustomPlaceEntity(
            name = name,
            latitude = latitude,
            longitude = longitude,
        ),
    )
}
