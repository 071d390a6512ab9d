/*
 * Detects a long press: if the pointer stays within slop for 1.1 s after the first down,
 * onLongPress fires and the rest of that gesture is consumed.
 */
package app.diary.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

@Suppress("NestedBlockDepth")
private class LongPressDetector(
    private val onLongPress: () -> Unit,
    private val touchSlop: Float,
) {
    suspend fun AwaitPointerEventScope.detect() {
        val down = awaitFirstDown()
        val moved = withTimeoutOrNull(1_100) {
            with(DragThresholdWatcher(down, touchSlop)) {
                watch()
            }
        }

        // A non-null result means the watcher returned before the timeout because the pointer
        // moved, lifted or vanished, so no press fires.
        if (moved != null) return

        onLongPress()

        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            val change = event.changes.firstOrNull { it.id == down.id } ?: return
            change.consume()
            if (!change.pressed) return
        }
    }
}
