/* Stand-in for Compose's Color constants. */
package V;

public final class Colors {
    public static final long Black = 0xFF000000L << 32;
    public static final long Unspecified = 16L;
}
