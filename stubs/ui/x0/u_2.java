/* Stand-in for Compose's FontStyle under the name `x0.u_2` (not drawn here). */
package x0;

public final class u_2 {
    public u_2(int value) { }
}
