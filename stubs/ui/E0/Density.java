/* Stand-in for Compose's Density (toDp turns pixels into dp). */
package E0;

public class Density {
    public final float density;

    public Density(float density) { this.density = density; }

    public float toDp(int px) { return px / density; }
}
