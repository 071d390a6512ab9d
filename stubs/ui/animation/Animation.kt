/*
 * Stand-ins for Compose animation internals that library branches of app/navigation/StateUpdateLambda
 * name (never run by the app: animations are not played here). Only the members those branches use.
 */
package animation

import runtime.StateCell
import kotlin.coroutines.CoroutineContext

class AnimationSpec {
    @JvmField var initialValue: Any? = null
    @JvmField var converter: Function1<Any?, Any?> = { it }
    /**
     * valueAt always returns initialValue and isFinishedAt always returns true, whatever the play
     * time, unlike a Compose animation, which moves its value toward the target until its duration
     * ends.
     */
    fun valueAt(playTime: Long): Any? = initialValue
    fun isFinishedAt(playTime: Long): Boolean = true
}

class AnimationStatus { @JvmField val running = StateCell(false) }

class AnimatedItem {
    @JvmField var finished = false
    @JvmField var pendingReset = false
    @JvmField var startOffset = 0L
    @JvmField val spec = AnimationSpec()
    @JvmField val status = AnimationStatus()
    @JvmField val valueState = StateCell(null)
}

class AnimationClock {
    @JvmField var lastFrameTime = Long.MIN_VALUE
    @JvmField val items = vectors.ItemList()
    @JvmField val isRunning = StateCell(false)
}

class AnimationScope {
    @JvmField val valueState = StateCell(0f)
    @JvmField val running = StateCell(false)
    @JvmField val spec = AnimationSpec()
    @JvmField var target: Any? = null
    @JvmField var onComplete: Function0<Any?> = {}
}

class AnimationValue { @JvmField val valueState = StateCell(null) }

class AnimationState {
    @JvmField val animatedValue = AnimationValue()
    fun computeTarget(value: Any?): Any? = value
}

object AnimationUtils {
    @JvmStatic fun bindState(scope: AnimationScope, value: AnimationValue) { value.valueState.setValue(scope.valueState.getValue()) }
    @JvmStatic fun currentFrame(context: CoroutineContext): Float = 1f
}
