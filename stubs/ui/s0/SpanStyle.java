/* Stand-in for Compose's SpanStyle (only the background colour is drawn). */
package s0;

public final class SpanStyle {
    public final long background;

    public SpanStyle(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, String featureSettings,
               long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList, long background,
               Object textDecoration, Object shadow, int mask) { this.background = background; }
}
