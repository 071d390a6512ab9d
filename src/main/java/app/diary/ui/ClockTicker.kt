/*
 * Writes the current time into the shared clock state, then again every 15 seconds, until its
 * coroutine is cancelled.
 */
package app.diary.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class ClockTicker(
    private val clock: MutableState<Long>,
) {
    suspend operator fun invoke() {
        while (true) {
            clock.value = System.currentTimeMillis()
            delay(15_000)
        }
    }
}
