/*
 * Stand-ins for the Compose runtime's state types, empty-slot marker, Updater and the outlined steps of
 * the inline Layout under the names the settings screen uses (package `runtime`).
 */
package runtime

interface ReadableState { fun getValue(): Any? }

interface SnapshotState : ReadableState, D.MutableState

interface EmptyMarker

object SlotDefaults { @JvmField val empty: EmptyMarker = Composer.EMPTY as EmptyMarker }

class UpdaterScope(@JvmField val composer: ComposeScope)

object Composables {
    @JvmStatic fun invalidApplier(): Unit = throw IllegalStateException("Invalid applier")
    @JvmStatic fun setNodeValue(composer: ComposeScope, setter: node.NodeSetter, value: Any?) = setter.invoke(composer.currentNode(), value)
}

object ComposeHelpers {
    @JvmStatic fun updateKeyHash(hash: Int, composer: ComposeScope, key: Int, setter: node.NodeSetter) {}

    /** Applies the node's modifier, then opens the content group [key]. */
    @JvmStatic fun invokeContent(changed: Int, content: composable.ComposableBlock, updater: UpdaterScope, composer: ComposeScope, key: Int) {
        content.invoke(updater, composer, changed)
        composer.startGroup(key)
    }

    /** Closes four levels: each true ends a node, each false a group. */
    @JvmStatic fun endGroups(composer: ComposeScope, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.end(first); composer.end(second); composer.end(third); composer.end(fourth)
    }
}
