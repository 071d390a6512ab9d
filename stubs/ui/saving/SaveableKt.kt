/* Stand-in for Compose's rememberSaveable under the name `saving.SaveableKt` (kept for the composition's life). */
package saving

import runtime.Composer

object SaveableKt {
    /** Remembers [init]'s value until [inputs] change. */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: Function0<*>, composer: Composer, changed: Int): Any? {
        composer.startGroupInternal(441892779)
        val inputsChanged = composer.changedInternal(inputs.toList())
        var value = composer.nextSlot()
        if (inputsChanged || value === Composer.EMPTY) { value = init.invoke(); composer.updateSlot(value) }
        composer.endGroupInternal()
        return value
    }
}
