/* Stand-ins for a layout's MeasurePolicy and materializerOf(modifier) under the names `measure.LayoutPolicy` and `measure.LayoutSupport`. */
package measure

/** Which widget group the node becomes. */
class LayoutPolicy(kind: String) { @JvmField val rule = MeasureRule(kind) }

object LayoutSupport {
    /** A composable block that applies the modifier to the node being emitted. */
    @JvmStatic fun materialize(modifier: Any?) = compose.GroupLambda(-1586257396,
        { _: Any?, c: Any?, _: Any? -> (modifier as? runtime.ModifierChain)?.applyTo((c as runtime.Composer).currentNode()); Unit })
}
