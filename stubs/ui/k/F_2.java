/* Stand-in for Compose's ExitTransition under the name `k.F_2` (b: None). */
package k;

public final class F_2 {
    public static final F_2 b = new F_2();
}
