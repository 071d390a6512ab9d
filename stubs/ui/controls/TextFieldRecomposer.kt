/* Stand-in for Compose's FocusManager under the name `controls.TextFieldRecomposer`: clearing focus hides the keyboard. */
package controls

import android.app.Activity

open class TextFieldRecomposer(private val activity: Activity?) {
    fun clearFocus() { activity?.currentFocus?.clearFocus() }

    companion object {
        @JvmStatic fun scheduleRecompose(focusManager: TextFieldRecomposer) = focusManager.clearFocus()
    }
}
