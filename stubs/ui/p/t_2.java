/* Stand-in for BoxWithConstraintsScope under the name `p.t_2` (a: density, b: constraints). */
package p;

public final class t_2 extends runtime.LayoutScope {
    public final E0.b_2 a;
    public final long b;

    public t_2(E0.b_2 density, long constraints) { a = density; b = constraints; }
}
