/* Stand-in for Material 3's Text; parameters whose bit is set in [mask] take their default. */
package B;

import runtime.Ui;

public final class Text {
    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily,
                         long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap,
                         int maxLines, int minLines, Object onTextLayout, s0.TextStyle style, D.Composer composer, int changed, int changed1, int mask) {
        long c = (mask & 4) != 0 ? 0L : color;
        if (c == 0L && (mask & 65536) == 0 && style != null) c = style.color;
        // Size, weight, alignment, maxLines and overflow are ignored.
        Ui.text(composer, text, (mask & 2) != 0 ? null : modifier, c);
    }

    /** Text(AnnotatedString): the text with its highlight spans. */
    public static void annotatedText(s0.AnnotatedString text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily,
                         long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap,
                         int maxLines, int minLines, Object inlineContent, Object onTextLayout, s0.TextStyle style, D.Composer composer, int changed,
                         int changed1, int mask) {
        // Shows only the plain string; span styles are dropped and the style argument is ignored.
        Ui.text(composer, text.text, (mask & 2) != 0 ? null : modifier, (mask & 4) != 0 ? 0L : color);
    }
}
