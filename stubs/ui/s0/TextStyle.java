/* Stand-in for Compose's TextStyle (only the colour is drawn). */
package s0;

public final class TextStyle {
    public final long color;

    public TextStyle(long color) { this.color = color; }

    /** copy(color, fontSize, …): parameters whose bit is set in [mask] keep the style's value. */
    public static TextStyle copy(TextStyle style, long color, long fontSize, Object fontWeight, Object fontStyle, Object fontFamily,
                        long letterSpacing, long lineHeight, Object textAlign, Object textDecoration, int mask) {
        return new TextStyle((mask & 2) != 0 || color == 0L ? style.color : color);
    }
}
