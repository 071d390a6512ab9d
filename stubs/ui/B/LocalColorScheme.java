/* Stand-in for Material 3's LocalColorScheme. */
package B;

public final class LocalColorScheme {
    public static final D.StaticCompositionLocal INSTANCE = new D.StaticCompositionLocal(ColorScheme::new);
}
