/* Stand-in for a Compose PathNode (see PathNode). */
package Z;

public final class RelativeVerticalTo extends PathNode {
    public RelativeVerticalTo(float dy) { super(dy); }
}
