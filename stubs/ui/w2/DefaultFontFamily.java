/* Stand-in for the default font family (`a`). */
package w2;

public final class DefaultFontFamily {
    public static final x0.FontFamily a = new x0.FontFamily();
}
