/* Stand-in for Material 3's LocalTypography. */
package B;

public final class LocalTypography {
    public static final D.StaticCompositionLocal INSTANCE = new D.StaticCompositionLocal(Typography::new);
}
