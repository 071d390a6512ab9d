/* Stand-in for Compose helpers: the cached ChevronLeft icon, and Offset(x, y) packed as float bits. */
package n3;

public final class OffsetHelpers {
    public static Z.ImageVector chevronLeftIcon;

    public static long offset(float x, float y) { return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL); }
}
