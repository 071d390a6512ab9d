/*
 * Follows one pointer from its down event until it stops being a still press. It never returns
 * false, so LongPressDetector bounds it with a timeout.
 */
package app.diary.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.abs

// Returns true once the pointer is lifted, gone, or has moved past touchSlop on either axis
@Suppress("NestedBlockDepth")
internal class DragThresholdWatcher(
    private val start: PointerInputChange,
    private val touchSlop: Float,
) {
    suspend fun AwaitPointerEventScope.watch(): Boolean {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            val change = event.changes.firstOrNull { it.id == start.id } ?: return true
            if (!change.pressed) return true
            val dx = change.position.x - start.position.x
            val dy = change.position.y - start.position.y
            // Each axis is checked on its own against slop: a move of 10 px on both axes with slop
            // 12 stays in, though the diagonal is about 14.
            if (abs(dx) > touchSlop || abs(dy) > touchSlop) return true
        }
    }
}
