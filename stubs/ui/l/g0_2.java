/* Stand-in for Compose's Transition under the name `l.g0_2` (read only by the AnimatedContent body kept in k/d_2.kt; never run here). */
package l;

public final class g0_2 {
    /** The current state's holder. */
    public final D.o0_2 c = new D.o0_2();

    public D.o0_2 c() { return c; }
}
