/* Stand-in for Compose's Size helpers (width in the high, height in the low 32 bits as float bits). */
package U;

public final class Size {
    public static float d(long size) { return Float.intBitsToFloat((int) (size >> 32)); }

    public static float b(long size) { return Float.intBitsToFloat((int) size); }
}
