/* Stand-in for Compose's MutableState under the name `state.MutableState` (see runtime.StateCell). */
package state

interface MutableState {
    fun getValue(): Any?
    fun setValue(value: Any?)
}
