/*
 * Stand-ins for the Compose runtime's state types, empty-slot marker, Updater, the outlined steps of the
 * inline Layout and PathBuilder under the `core` vocabulary's names.
 */
package core

interface BooleanState { fun getValue(): Any? }

interface ValueState { fun getValue(): Any? }

object SlotMarker { @JvmField val EMPTY: Any = runtime.Composer.EMPTY }

class SkippableUpdate(@JvmField val composer: UiComposer)

object ComposeRuntime {
    @JvmStatic fun invalidApplier(): Unit = throw IllegalStateException("Invalid applier")
    /** Sets the node's value; a layout policy turns the node into its column, row or box. */
    @JvmStatic fun update(composer: UiComposer, setter: node.NodeSetter, value: Any?) =
        setter.invoke(composer.currentNode(), if (value is measure.LayoutPolicy) value.rule else value)
}

object ComposeHelpers {
    @JvmStatic fun updateKeyHash(hash: Int, composer: UiComposer, key: Int, setter: node.NodeSetter) {}

    /** Applies the node's modifier, then opens the content group [key]. */
    @JvmStatic fun startContent(changed: Int, content: compose.GroupLambda, update: SkippableUpdate, composer: UiComposer, key: Int) {
        content.invoke(update, composer, changed)
        composer.startGroup(key)
    }

    /** Closes four levels: each true ends a node, each false a group. */
    @JvmStatic fun endContent(composer: UiComposer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.end(first); composer.end(second); composer.end(third); composer.end(fourth)
    }
}

/** Path commands are not drawn: an icon shows as its content description. */
class PathBuilder(kind: Int) {
    @JvmField val nodes = ArrayList<Any?>()
    fun moveTo(x: Float, y: Float) {}
    fun lineTo(x: Float, y: Float) {}
    fun lineToRelative(dx: Float, dy: Float) {}
    fun horizontalLineToRelative(dx: Float) {}
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {}
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {}
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) {}
    fun close() {}
}
