/* Stand-in for Material 3's Icon (a placeholder with its description). */
package B;

import runtime.Ui;

public final class Icon {
    public static void icon(Object imageVector, String contentDescription, Object modifier, long tint, D.Composer composer, int changed, int mask) {
        Ui.icon(composer, contentDescription, (mask & 4) != 0 ? null : modifier);
    }
}
