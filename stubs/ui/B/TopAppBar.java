/* Stand-in for Material 3's TopAppBar; parameters whose bit is set in [mask] take their default. */
package B;

import runtime.Ui;

public final class TopAppBar {
    public static void topAppBar(Object title, Object modifier, Object navigationIcon, Object actions, Object windowInsets, Object colors,
                         D.Composer composer, int changed, int mask) {
        Ui.topBar(composer, title, (mask & 2) != 0 ? null : modifier, (mask & 4) != 0 ? null : navigationIcon, (mask & 8) != 0 ? null : actions);
    }
}
