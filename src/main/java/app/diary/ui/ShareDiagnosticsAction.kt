/*
 * Exports diagnostics and opens a share chooser for the resulting Uri. If the export throws, a
 * long Toast reports the failure instead.
 */
package app.diary.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.diagnostics.DiagnosticsExporter
import app.i18n.AppStrings

internal class ShareDiagnosticsAction(
    private val context: Context,
    private val resources: AppStrings,
) {
    suspend operator fun invoke() {
        runCatching { DiagnosticsExporter.export(context) }
            .onSuccess { uri ->
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Gives the app picked in the chooser read access to the exported Uri passed
                    // as EXTRA_STREAM.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // startActivity runs after runCatching has finished, so an error here goes to the
                // caller and does not show the failure Toast.
                context.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        resources.shareChooserTitle
                    )
                )
            }
            .onFailure {
                Toast.makeText(
                    context,
                    resources.shareFailedMessage,
                    Toast.LENGTH_LONG
                ).show()
            }
    }
}
