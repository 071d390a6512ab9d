/* Stand-in for Material 3's Icon under the name `B.f0_2.a` (a placeholder with its description). */
package B;

import runtime.Ui;

public final class f0_2 {
    public static void a(Object imageVector, String contentDescription, Object modifier, long tint, D.s_2 composer, int changed, int mask) {
        Ui.icon(composer, contentDescription, (mask & 4) != 0 ? null : modifier);
    }
}
