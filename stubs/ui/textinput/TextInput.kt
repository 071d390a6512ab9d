/* Stand-ins for the platform text input service types a library branch of StateUpdateLambda names. */
package textinput

import java.util.concurrent.atomic.AtomicReference

class ImeOptions

class TextFieldValue

enum class InputAction { StartInput }

class InputRequest {
    @JvmField var active = false
    @JvmField var value: TextFieldValue? = null
    @JvmField var imeOptions: ImeOptions? = null
    @JvmField var callbacks: Any? = null
    @JvmField var keyboardOptions: Any? = null
    fun send(action: InputAction) {}
}

class InputMethodHandle {
    @JvmField val request = InputRequest()
    @JvmField val sessionRef = AtomicReference<InputSession?>()
}

class InputSession(@JvmField val handle: InputMethodHandle, @JvmField val request: InputRequest)
