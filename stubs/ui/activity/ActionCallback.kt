/*
 * Stand-in for Compose's rememberLauncherForActivityResult launcher under the name
 * `activity.ActionCallback`: registered with the activity's result registry while it is remembered.
 */
package activity

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import java.util.concurrent.atomic.AtomicInteger

class ActionCallback(private val launcher: ActivityResultLauncher<Any?>) : runtime.Forgettable {
    fun launch(input: Any?) = launcher.launch(input)
    override fun forget() = launcher.unregister()

    companion object {
        private val next = AtomicInteger()

        /** The launcher remembered at this slot; a result goes to [onResult]. */
        @JvmStatic @Suppress("UNCHECKED_CAST")
        fun remember(contract: ActivityResultContract<*, *>, onResult: Function1<Any?, Any?>, composer: runtime.Composer): ActionCallback =
            composer.remember {
                val registry = (composer.context() as ComponentActivity).activityResultRegistry
                ActionCallback(registry.register("launcher#" + next.incrementAndGet(), contract as ActivityResultContract<Any?, Any?>) { onResult(it) })
            }
    }
}
