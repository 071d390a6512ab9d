/* Stand-in for Compose's Animatable, tween and FastOutSlowInEasing: no frames are drawn, an animation waits its duration and lands on its target. */
package androidx.compose.animation.core

class AnimationVector1D

interface Easing

val FastOutSlowInEasing: Easing = object : Easing {}

class TweenSpec<T>(val durationMillis: Int, val easing: Easing)

fun <T> tween(durationMillis: Int = 300, easing: Easing = FastOutSlowInEasing): TweenSpec<T> = TweenSpec(durationMillis, easing)

class Animatable<T, V>(initialValue: T) {
    var value: T = initialValue
        private set

    suspend fun snapTo(targetValue: T) {
        value = targetValue
    }

    suspend fun animateTo(targetValue: T, animationSpec: TweenSpec<T> = tween()) {
        kotlinx.coroutines.delay(animationSpec.durationMillis.toLong())
        value = targetValue
    }
}
