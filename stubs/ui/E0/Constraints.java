/* Stand-in for Compose's Constraints helpers (max width in the high, max height in the low 32 bits; Integer.MAX_VALUE is unbounded). */
package E0;

public final class Constraints {
    public static long of(int maxWidth, int maxHeight) { return ((long) maxWidth << 32) | (maxHeight & 0xFFFFFFFFL); }

    public static boolean hasBoundedWidth(long constraints) { return maxWidth(constraints) != Integer.MAX_VALUE; }

    public static boolean hasBoundedHeight(long constraints) { return maxHeight(constraints) != Integer.MAX_VALUE; }

    public static int maxWidth(long constraints) { return (int) (constraints >> 32); }

    public static int maxHeight(long constraints) { return (int) constraints; }
}
