/* Stand-in for a Compose PathNode (see PathNode). */
package Z;

public final class MoveTo extends PathNode {
    public MoveTo(float x, float y) { super(x, y); }
}
