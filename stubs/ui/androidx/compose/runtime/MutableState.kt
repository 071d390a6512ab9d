/* Stand-in for Compose's MutableState<T> (its real name, used by Kotlin source), over a runtime.StateCell. */
package androidx.compose.runtime

interface MutableState<T> { var value: T }

/** A state cell seen as MutableState<T>. */
class StateValue<T>(@JvmField val cell: runtime.StateCell) : MutableState<T> {
    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() = cell.getValue() as T
        set(v) { cell.setValue(v) }
}
