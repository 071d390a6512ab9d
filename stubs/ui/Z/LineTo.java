/* Stand-in for a Compose PathNode (see PathNode). */
package Z;

public final class LineTo extends PathNode {
    public LineTo(float x, float y) { super(x, y); }
}
