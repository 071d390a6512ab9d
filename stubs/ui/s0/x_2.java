/* Stand-in for Compose's TextStyle under the name `s0.x_2` (only the colour is drawn). */
package s0;

public final class x_2 {
    public final long color;

    public x_2(long color) { this.color = color; }

    /** copy(color, fontSize, …): parameters whose bit is set in [mask] keep the style's value. */
    public static x_2 a(x_2 style, long color, long fontSize, Object fontWeight, Object fontStyle, Object fontFamily,
                        long letterSpacing, long lineHeight, Object textAlign, Object textDecoration, int mask) {
        return new x_2((mask & 2) != 0 || color == 0L ? style.color : color);
    }
}
