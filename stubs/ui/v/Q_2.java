/* Stand-in for Compose's KeyboardActions under the name `v.Q_2` (no keyboard here, so never run). */
package v;

public final class Q_2 {
    public final Object action;

    public Q_2(Object action, int mask) { this.action = action; }
}
