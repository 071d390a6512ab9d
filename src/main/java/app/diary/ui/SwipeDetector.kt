/*
 * Reports at most one horizontal swipe per gesture. Drag deltas are summed, and once horizontal
 * travel reaches 96 px and exceeds vertical travel, the gesture is decided and its remaining
 * changes are consumed.
 */
package app.diary.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange

@Suppress("NestedBlockDepth")
internal class SwipeDetector(
    private val onSwipe: (direction: Int) -> Unit,
) {
    suspend fun AwaitPointerEventScope.detect() {
        val down = awaitFirstDown()
        var totalX = 0f
        var totalY = 0f
        var triggered = false

        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val change = event.changes.firstOrNull { it.id == down.id } ?: break
            if (!change.pressed) break

            val delta = change.positionChange()
            totalX += delta.x
            totalY += delta.y

            if (!triggered && kotlin.math.abs(totalX) >= 96f && kotlin.math.abs(totalX) > kotlin.math.abs(totalY)) {
                val duration = change.uptimeMillis - down.uptimeMillis
                // A drag slower than 1.1 s still sets triggered, so its remaining changes are
                // consumed without any callback.
                if (duration < 1_100L) {
                    // A leftward drag gives 1: totals of (-120, 30) pass the test above and call
                    // onSwipe(1).
                    val direction = if (totalX < 0f) 1 else -1
                    onSwipe(direction)
                }
                triggered = true
            }

            if (triggered) {
                change.consume()
            }
        }
    }
}
