/* Stand-in for Compose's TextAlign (not drawn here). */
package D0;

public final class TextAlign {
    public TextAlign(int value) { }
}
