/* Stand-in for Compose helpers under the name `n3.l_2` (a_3: the cached ChevronLeft icon, e: Offset(x, y) packed as float bits). */
package n3;

public final class l_2 {
    public static Z.f_2 a_3;

    public static long e(float x, float y) { return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL); }
}
