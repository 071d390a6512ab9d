/* Stand-in for Compose's PathBuilder: each call adds a node to the list `k`. */
package D;

import java.util.ArrayList;

import Z.PathNode;

public final class PathBuilder {
    public final ArrayList k = new ArrayList(32);

    public PathBuilder(int unused) { }

    /**
     * Keeps only the numbers; Compose's path nodes also record the command kind.
     */
    private void add(float... v) { k.add(new PathNode(v)); }

    public void k(float x, float y) { add(x, y); }
    public void i(float x, float y) { add(x, y); }
    public void j(float dx, float dy) { add(dx, dy); }
    public void h(float dx) { add(dx); }
    public void f(float a, float b, float c, float d, float e, float f) { add(a, b, c, d, e, f); }
    public void g(float a, float b, float c, float d, float e, float f) { add(a, b, c, d, e, f); }
    public void l(float a, float b, float c, float d) { add(a, b, c, d); }
    public void e() { k.add(Z.ClosePath.INSTANCE); }
}
