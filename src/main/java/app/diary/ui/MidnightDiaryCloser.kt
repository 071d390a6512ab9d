/*
 * Migrates legacy API keys, then closes diary entries still in progress from before today's local
 * midnight.
 */
package app.diary.ui

import java.util.Calendar

suspend fun midnightDiaryCloser(viewModel: DiaryViewModel) {
    viewModel.settings.migrateLegacyApiKeys()
    // Today's local midnight in epoch milliseconds.
    val START_OF_DAY = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    viewModel.diaryDao.closeInProgressBefore(START_OF_DAY)
}
