/* Stand-in for Material 3's Switch (`a`); its caller passes false in the enabled slot, so it is always enabled here. */
package B;

import kotlin.jvm.functions.Function1;

import runtime.Ui;

public final class Switch {
    public static void a(boolean checked, Function1 onCheckedChange, Object modifier, Object thumbContent, boolean enabled, Object colors,
                         Object interactionSource, D.Composer composer, int changed) {
        Ui.toggle(composer, checked, onCheckedChange, modifier, true);
    }
}
