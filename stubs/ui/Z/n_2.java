/* Stand-in for a Compose PathNode under the name `Z.n_2` (see PathNode). */
package Z;

public final class n_2 extends PathNode {
    public n_2(float x, float y) { super(x, y); }
}
