/* Stand-in for a Compose PathNode under the name `Z.u_2` (see PathNode). */
package Z;

public final class u_2 extends PathNode {
    public u_2(float x, float y) { super(x, y); }
}
