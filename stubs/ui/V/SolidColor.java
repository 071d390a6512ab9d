/* Stand-in for Compose's SolidColor. */
package V;

public final class SolidColor {
    public final long a;

    public SolidColor(long color) { this.a = color; }
}
