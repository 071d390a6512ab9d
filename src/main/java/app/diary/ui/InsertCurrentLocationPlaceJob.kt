/*
 * Waits for a location fix, stores it as a named custom place, then reports the outcome through
 * the callback.
 */
package app.diary.ui

import android.location.Location
import com.cyreren.app.data.CustomPlaceEntity

suspend fun insertCurrentLocationPlaceJob(
    viewModel: DiaryViewModel,
    name: String,
    onResult: (Any) -> Unit,
) {
    val location: Location? = viewModel.awaitLocationFix()
    // A null fix reports CurrentLocationMissing and inserts nothing.
    if (location == null) {
        onResult(CurrentLocationMissing)
        return
    }
    viewModel.customPlaceDao.insert(
        CustomPlaceEntity(
            name = name,
            latitude = location.latitude,
            longitude = location.longitude,
        ),
    )
    onResult(LocationSaved)
}
