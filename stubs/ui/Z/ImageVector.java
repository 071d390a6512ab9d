/* Stand-in for Compose's ImageVector (icons are drawn as a placeholder). */
package Z;

public final class ImageVector {
    public final String name;

    public ImageVector(String name) { this.name = name; }
}
