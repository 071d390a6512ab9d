/* Stand-in for Compose's Size helpers under the name `U.f_2` (width in the high, height in the low 32 bits as float bits). */
package U;

public final class f_2 {
    public static float d(long size) { return Float.intBitsToFloat((int) (size >> 32)); }

    public static float b(long size) { return Float.intBitsToFloat((int) size); }
}
