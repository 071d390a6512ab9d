/* Stand-in for BoxWithConstraintsScope. */
package p;

/**
 * Lacks the min and max width and height that Compose's scope exposes.
 */
public final class BoxWithConstraintsScope extends runtime.LayoutScope {
    public final E0.Density density;
    public final long constraints;

    public BoxWithConstraintsScope(E0.Density density, long constraints) { this.density = density; this.constraints = constraints; }
}
