/* Stand-in for Compose's Size helpers (width in the high, height in the low 32 bits as float bits). */
package U;

public final class Size {
    public static float width(long size) { return Float.intBitsToFloat((int) (size >> 32)); }

    public static float height(long size) { return Float.intBitsToFloat((int) size); }
}
