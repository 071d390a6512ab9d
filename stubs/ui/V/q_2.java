/* Stand-in for Compose's Color constants under the name `V.q_2` (b Black, f Unspecified). */
package V;

public final class q_2 {
    public static final long b = 0xFF000000L << 32;
    public static final long f = 16L;
}
