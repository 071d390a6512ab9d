/* Stand-in for Compose's ExitTransition (b: None). */
package k;

public final class ExitTransition {
    public static final ExitTransition b = new ExitTransition();
}
