/*
 * Animates the animator to 420 over 420 ms with fast-out-slow-in easing, suspending the caller
 * until the animation ends.
 */
package app.diary.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

private class TextRevealAnimation(
    private val animator: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        // Only ever grows to 420 and never shrinks a larger value.
        if (animator.value < 420f) {
            // A later animateTo on the same Animatable cancels this one.
            animator.animateTo(
                targetValue = 420f,
                animationSpec = tween(durationMillis = 420, easing = FastOutSlowInEasing),
            )
        }
    }
}
