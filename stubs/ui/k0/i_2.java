/* Stand-in for ComposeUiNode.Companion's constructor and setters under the name `k0.i_2`. */
package k0;

public final class i_2 {
    public static final n_2 b = new n_2();
    /** Sets the measure policy: the node becomes a column, row or box. */
    public static final h_2 e = (node, policy) -> ((i0.G_2) policy).applyTo(node);
    /** Sets the composition locals (read from the composer here). */
    public static final h_2 d = (node, locals) -> { };
    /** Sets the compound key hash (not used here). */
    public static final h_2 f = (node, hash) -> { };
}
