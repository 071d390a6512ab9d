/* Stand-in for a Compose PathNode under the name `Z.x_2` (see PathNode). */
package Z;

public final class x_2 extends PathNode {
    public x_2(float x1, float y1, float x2, float y2) { super(x1, y1, x2, y2); }
}
