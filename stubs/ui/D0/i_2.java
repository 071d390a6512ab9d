/* Stand-in for Compose's TextAlign under the name `D0.i_2` (not drawn here). */
package D0;

public final class i_2 {
    public i_2(int value) { }
}
