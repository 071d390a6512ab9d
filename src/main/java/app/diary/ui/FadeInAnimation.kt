/*
 * Shows content at once by jumping the animator straight to 1, with no animated transition.
 */
package app.diary.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private class FadeInAnimation(
    private val animator: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        animator.snapTo(1f)
    }
}
