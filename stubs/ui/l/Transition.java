/* Stand-in for Compose's Transition (read only by the AnimatedContent body kept in k/d_2.kt; never run here). */
package l;

public final class Transition {
    /** The current state's holder. */
    public final D.StateHolder c = new D.StateHolder();

    public D.StateHolder c() { return c; }
}
