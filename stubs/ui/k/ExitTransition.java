/* Stand-in for Compose's ExitTransition (None). */
package k;

public final class ExitTransition {
    public static final ExitTransition None = new ExitTransition();
}
