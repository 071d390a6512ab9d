/* Stand-in for a Compose PathNode (see PathNode). */
package Z;

public final class RelativeLineTo extends PathNode {
    public RelativeLineTo(float x, float y) { super(x, y); }
}
