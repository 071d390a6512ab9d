/* Stand-in for Material 3's LocalColorScheme (`a`). */
package B;

public final class LocalColorScheme {
    public static final D.StaticCompositionLocal a = new D.StaticCompositionLocal(ColorScheme::new);
}
