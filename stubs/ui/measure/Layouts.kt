/* Stand-ins for a layout's MeasurePolicy and materializerOf(modifier) under the `measure` vocabulary's names. */
package measure

/** Which widget group the node becomes. */
class MeasureRule(@JvmField val kind: String)

object Layouts {
    /** A composable block that applies the modifier to the node being emitted. */
    @JvmStatic fun materializerOf(modifier: Any?) = composable.ComposableBlock(-1586257396,
        { _: Any?, c: Any?, _: Any? -> (modifier as? runtime.ModifierChain)?.applyTo((c as runtime.Composer).currentNode()); Unit })
}
