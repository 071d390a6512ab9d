/* Stand-in for Compose's awaitFirstDown and awaitEachGesture. */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/** Waits for a pointer that goes down and is not yet consumed. */
suspend fun AwaitPointerEventScope.awaitFirstDown(): PointerInputChange {
    while (true) {
        awaitPointerEvent().changes.firstOrNull { it.pressed && !it.previousPressed && !it.isConsumed }?.let { return it }
    }
}

/** Runs block for each gesture, one after another, while the caller is active. */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    while (currentCoroutineContext().isActive) {
        awaitPointerEventScope { block() }
    }
}
