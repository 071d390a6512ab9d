/* Stand-in for Compose's FontStyle (not drawn here). */
package x0;

public final class FontStyle {
    public FontStyle(int value) { }
}
