/*
 * Imports a diary backup from the chosen Uri and reports in a long Toast either how many entries
 * and places were added or the error text.
 */
package app.diary.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.i18n.AppStrings
import com.cyreren.app.data.DiaryBackup
import kotlinx.coroutines.CancellationException

internal class ImportBackupFromUri(
    private val context: Context,
    private val uri: Uri,
    private val resources: AppStrings,
) {
    suspend operator fun invoke() {
        // On success, entriesAdded and then placesAdded fill importSucceededFormat in that order,
        // so 12 and 3 take its first and second placeholders.
        runCatching { DiaryBackup.importFromUri(context, uri) }
            .onSuccess { result ->
                val message = String.format(
                    resources.importSucceededFormat,
                    result.entriesAdded,
                    result.placesAdded,
                )
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
            .onFailure { error ->
                // A cancelled import is no failure: the cancellation goes on to the caller.
                if (error is CancellationException) throw error
                // The exception's own message fills the format, and the unknown-error text stands
                // in when the exception carries none.
                val message = String.format(
                    resources.importFailedFormat,
                    error.message ?: resources.unknownErrorMessage,
                )
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
    }
}
