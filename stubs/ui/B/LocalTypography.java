/* Stand-in for Material 3's LocalTypography (`a`). */
package B;

public final class LocalTypography {
    public static final D.StaticCompositionLocal a = new D.StaticCompositionLocal(Typography::new);
}
