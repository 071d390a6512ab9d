/* Stand-in for Compose's PathBuilder under the name `D.e1_2`: each call adds a node to the list `k`. */
package D;

import java.util.ArrayList;

import Z.PathNode;

public final class e1_2 {
    public final ArrayList k = new ArrayList(32);

    public e1_2(int unused) { }

    private void add(float... v) { k.add(new PathNode(v)); }

    public void k(float x, float y) { add(x, y); }
    public void i(float x, float y) { add(x, y); }
    public void j(float dx, float dy) { add(dx, dy); }
    public void h(float dx) { add(dx); }
    public void f(float a, float b, float c, float d, float e, float f) { add(a, b, c, d, e, f); }
    public void g(float a, float b, float c, float d, float e, float f) { add(a, b, c, d, e, f); }
    public void l(float a, float b, float c, float d) { add(a, b, c, d); }
    public void e() { k.add(Z.j_2.c); }
}
