/* Stand-in for the text-input session callbacks a library branch of StateUpdateLambda builds, under the name `callbacks.CallbackHelper`. */
package callbacks

class CallbackHelper(@JvmField val valueState: Any?, @JvmField val onValueChange: Any?, @JvmField val session: kotlin.jvm.internal.Ref.ObjectRef<Any?>, @JvmField val id: Int)
