/* Stand-in for BoxWithConstraintsScope (a: density, b: constraints). */
package p;

public final class BoxWithConstraintsScope extends runtime.LayoutScope {
    public final E0.Density a;
    public final long b;

    public BoxWithConstraintsScope(E0.Density density, long constraints) { a = density; b = constraints; }
}
