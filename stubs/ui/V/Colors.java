/* Stand-in for Compose's Color constants (b Black, f Unspecified). */
package V;

public final class Colors {
    public static final long b = 0xFF000000L << 32;
    public static final long f = 16L;
}
