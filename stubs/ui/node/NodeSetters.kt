/* Stand-ins for ComposeUiNode.Companion's constructor and setters under the `node` vocabulary's names. */
package node

import runtime.UiNode

fun interface NodeSetter { fun invoke(node: UiNode, value: Any?) }

object NodeFactory { @JvmField val companion = Any() }

object NodeSetters {
    @JvmField val `constructor` = NodeConstructor()
    @JvmField val nodeConstructor = `constructor`
    /** The measure policy: the node becomes a column, row or box. */
    @JvmField val setMeasurePolicy = NodeSetter { n, policy -> if (policy is measure.MeasureRule) n.kind = policy.kind }
    @JvmField val setLocals = NodeSetter { _, _ -> }
    @JvmField val setKeyHash = NodeSetter { _, _ -> }
}
