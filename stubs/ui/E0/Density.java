/* Stand-in for Compose's Density (j0: pixels to dp). */
package E0;

public class Density {
    public final float density;

    public Density(float density) { this.density = density; }

    public float j0(int px) { return px / density; }
}
