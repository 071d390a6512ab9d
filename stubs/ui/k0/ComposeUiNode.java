/* Stand-in for ComposeUiNode.Companion's constructor and setters. */
package k0;

public final class ComposeUiNode {
    public static final NodeConstructor Constructor = new NodeConstructor();
    /** Sets the measure policy: the node becomes a column, row or box. */
    public static final NodeSetter SetMeasurePolicy = (node, policy) -> ((i0.MeasurePolicy) policy).applyTo(node);
    /** Sets the composition locals (read from the composer here). */
    public static final NodeSetter SetCompositionLocalMap = (node, locals) -> { };
    /** Sets the compound key hash (not used here). */
    public static final NodeSetter SetCompositeKeyHash = (node, hash) -> { };
}
