/*
 * Handles a date tap: tapping the date already selected snaps the animator to 1, and any other
 * date first fades it to 0.
 */
package app.diary.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import java.time.LocalDate

private class AnimateDateSelection(
    private val date: LocalDate,
    private val animator: Animatable<Float, AnimationVector1D>,
    private val selected: MutableState<LocalDate>,
    private val visible: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (date == selected.value) {
            animator.snapTo(1f)
            return
        }

        // The 90 ms fade finishes before visible and selected change, so the old content is gone
        // before the new date shows.
        animator.animateTo(0f, tween(90))
        visible.value = true
        selected.value = date
    }
}
