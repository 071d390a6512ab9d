/* Stand-in for Compose's Color(argb) (`c`, packed as Compose packs sRGB: ARGB in the high 32 bits) and RectangleShape (`a`). */
package V;

public final class ColorFactory {
    public static final Object a = new Object();

    public static long c(long argb) { return (argb & 0xFFFFFFFFL) << 32; }
}
