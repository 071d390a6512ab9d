/* Stand-in for Material 3's ColorScheme (the colours the screens read, packed as Compose packs sRGB: ARGB in the high 32 bits). */
package B;

public final class ColorScheme {
    /** primary */
    public final long a = 0xFF6750A4L << 32;
    /** onSurface */
    public final long q = 0xFF1C1B1FL << 32;
    /** onSurfaceVariant */
    public final long s = 0xFF49454FL << 32;
    /** outline */
    public final long w = 0xFF79747EL << 32;
}
