/*
 * Writes the diary backup to the chosen Uri and reports the outcome in a Toast, a short one on
 * success and a long one on failure.
 */
package app.diary.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.i18n.AppStrings
import com.cyreren.app.data.DiaryBackup

internal class ExportBackupToUri(
    private val context: Context,
    private val uri: Uri,
    private val resources: AppStrings,
) {
    suspend operator fun invoke() {
        runCatching { DiaryBackup.writeToUri(context, uri) }
            .onSuccess {
                Toast.makeText(
                    context,
                    resources.exportSucceededMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
            .onFailure {
                // Every exception from the write ends up here, and its message is dropped, so only
                // the fixed failure text is shown.
                Toast.makeText(
                    context,
                    resources.exportFailedMessage,
                    Toast.LENGTH_LONG
                ).show()
            }
    }
}
