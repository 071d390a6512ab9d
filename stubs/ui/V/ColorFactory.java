/* Stand-in for Compose's Color(argb) (`color`, packed as Compose packs sRGB: ARGB in the high 32 bits) and RectangleShape. */
package V;

public final class ColorFactory {
    public static final Object RectangleShape = new Object();

    public static long color(long argb) { return (argb & 0xFFFFFFFFL) << 32; }
}
