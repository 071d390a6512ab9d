/* Stand-in for a Compose PathNode (see PathNode). */
package Z;

public final class VerticalTo extends PathNode {
    public VerticalTo(float y) { super(y); }
}
