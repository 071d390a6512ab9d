/*
 * Stand-in for the Compose runtime's state, locals and Kotlin helpers under the names the
 * screens in app/nav and app/navigation use (package `runtime`).
 */
package runtime

import android.content.Context
import kotlinx.coroutines.cancel

interface BooleanState { fun getValue(): Any? }

interface MutableState : BooleanState { fun setValue(value: Any?) }

/** A composition local with the factory of its default value. */
open class ProvidedLocal(private val factory: Function0<*>?) {
    fun provides(value: Any?): ProvidedValue = ProvidedValue(this, value)
    fun defaultValue(): Any? = factory?.invoke()
}

object ComposeEmptyKey { @JvmField val EMPTY: Any = Composer.EMPTY }

/** A remembered coroutine scope, cancelled when it leaves the composition. */
class ScopeHolder(@JvmField val scope: kotlinx.coroutines.CoroutineScope) : Forgettable {
    override fun forget() = scope.cancel()
}

/** Restores the navigation controller saved by rememberSaveable. */
class ContextSupplier(private val context: Context, private val id: Int) : Function1<Any?, Any?> {
    override fun invoke(saved: Any?): Any? = app.navigation.NavController(context)
}
