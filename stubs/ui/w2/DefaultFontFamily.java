/* Stand-in for the default font family. */
package w2;

public final class DefaultFontFamily {
    public static final x0.FontFamily INSTANCE = new x0.FontFamily();
}
