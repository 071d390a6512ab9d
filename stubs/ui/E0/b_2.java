/* Stand-in for Compose's Density under the name `E0.b_2` (j0: pixels to dp). */
package E0;

public class b_2 {
    public final float density;

    public b_2(float density) { this.density = density; }

    public float j0(int px) { return px / density; }
}
