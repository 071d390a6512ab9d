/* Stand-in for Compose's Color(argb) (`c`, packed as Compose packs sRGB: ARGB in the high 32 bits) and RectangleShape (`a`) under the name `V.A_2`. */
package V;

public final class A_2 {
    public static final Object a = new Object();

    public static long c(long argb) { return (argb & 0xFFFFFFFFL) << 32; }
}
