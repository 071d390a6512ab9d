/* Stand-in for Compose helpers (a_3: the cached ChevronLeft icon, e: Offset(x, y) packed as float bits). */
package n3;

public final class OffsetHelpers {
    public static Z.ImageVector a_3;

    public static long e(float x, float y) { return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL); }
}
