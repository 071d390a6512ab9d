/* Stand-in for Compose's Constraints helpers (max width in the high, max height in the low 32 bits; Integer.MAX_VALUE is unbounded). */
package E0;

public final class Constraints {
    public static long e(int maxWidth, int maxHeight) { return ((long) maxWidth << 32) | (maxHeight & 0xFFFFFFFFL); }

    public static boolean d(long constraints) { return h(constraints) != Integer.MAX_VALUE; }

    public static boolean c(long constraints) { return g(constraints) != Integer.MAX_VALUE; }

    public static int h(long constraints) { return (int) (constraints >> 32); }

    public static int g(long constraints) { return (int) constraints; }
}
