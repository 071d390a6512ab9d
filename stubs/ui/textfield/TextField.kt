/* Stand-ins for the text field internals a library branch of StateUpdateLambda names (the text field here is an EditText). */
package textfield

import runtime.StateCell
import textinput.InputSession

class EmptyResult

class TextFieldState {
    @JvmField val valueState = StateCell(null)
    @JvmField var onValueChange: Function1<Any?, Any?> = {}
    @JvmField var keyboardOptions: Any? = null
    @JvmField var session: InputSession? = null
    fun isEditable(): Boolean = true
}
