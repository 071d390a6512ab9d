/* Stand-ins for the composed node's companion (`node.UiNode`) and the remembered clear-query callback (`node.BoundCallback`). */
package node

object UiNode { @JvmField val companion = Any() }

/** Kind 1: clears the query by calling [target] with the empty string. */
class BoundCallback(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (target as Function1<Any?, Any?>).invoke("")
}
