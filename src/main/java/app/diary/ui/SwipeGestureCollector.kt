/*
 * Runs SwipeDetector on every gesture in the pointer input scope, reusing one detector instance,
 * and awaitEachGesture starts it again after each gesture ends.
 */
package app.diary.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SwipeGestureCollector(
    private val onSwipe: (direction: Int) -> Unit,
) {
    suspend fun PointerInputScope.collect() {
        val swipeDetector = SwipeDetector(onSwipe)
        awaitEachGesture {
            with(swipeDetector) {
                detect()
            }
        }
    }
}
