/* Stand-in for Compose's SpanStyle under the name `s0.s_2` (only the background colour is drawn). */
package s0;

public final class s_2 {
    public final long background;

    public s_2(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, String featureSettings,
               long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList, long background,
               Object textDecoration, Object shadow, int mask) { this.background = background; }
}
