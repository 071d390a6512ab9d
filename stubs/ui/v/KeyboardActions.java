/* Stand-in for Compose's KeyboardActions (no keyboard here, so never run). */
package v;

public final class KeyboardActions {
    public final Object action;

    public KeyboardActions(Object action, int mask) { this.action = action; }
}
