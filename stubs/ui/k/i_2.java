/* Stand-in for Compose's AnimatedContent child data modifier under the name `k.i_2` (b: is the target). */
package k;

public final class i_2 extends P.l_2 {
    public boolean b;

    public i_2() { super(java.util.Collections.emptyList()); }
}
